/*
 * Shows one prayer from a list chosen by the screen that opened it, drawing its title, text and
 * translation as HTML in a scrolling text view, with optional bundled MP3 playback, timer-driven
 * auto-scroll, and font size, speed and colour controls. onCreate reads the list and index from
 * the intent extras. setObject then binds views and listeners and builds the first page,
 * setSettingDefault applies the stored reading preferences, and setSound loads the audio asset. A
 * horizontal fling on the scroll view, or the end of a track, moves pagerPosition by one, stops
 * the old player and rebuilds the page. Single taps cycle the options panel and the top and bottom
 * bars through three states, and onDestroy cancels the scroll timer and releases the player.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.CustomScrollView;
import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.MyPrayInfo;
import com.sollemex.utils.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * One onClick, declared at the class level, serves the home, back and both sound buttons by
 * comparing view ids.
 */
public class ReadPrayActivity extends Activity implements OnClickListener
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prayread_activity);
        Utils.setHideStatusBar(this);
        // Unspecified orientation lets the system rotate the screen freely while reading.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		Bundle extras;
		String strStatus = "";

		// The extras are read inside a try, so a missing bundle is only logged; strStatus then
		// keeps its empty value and none of the list branches below match.
		try {
			extras = getIntent().getExtras();
			pagerPosition = extras.getInt("position", 0);
			strStatus = extras.getString("page");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The "page" extra names the launching screen, and that screen's static listdata reference
		// is taken as is. Later setStrStatus calls from the candle toggle therefore change the
		// same objects that screen holds.
		if (strStatus.equals("Category")) {
			listData = CategoryActivity.listdata;
		}else if(strStatus.equals("MyPray")){
			listData = MyPrayActivity.listdata;
		}else if(strStatus.equals("Search")){
			listData = SearchActivity.listdata;
		}
		
		// number is the 1-based position shown before the title; for example, pagerPosition 0
		// gives the title prefix "1. ".
		number = pagerPosition + 1;
		
		// The detector is built before setObject, which installs the touch listener that forwards
		// scroll-view touches to gd.
		gd = new GestureDetector(new MyGestureListener());
		// setObject must run before setSettingDefault because it creates mAppPreference and finds
		// every view the preferences are applied to.
		setObject();

		setSettingDefault();
		
		// This flag decides whether setSound starts playback at once or leaves the player stopped
		// with the play icon showing.
		if(mAppPreference.getStatusSound()){
			checkBtnSound = true;
		}else{
			checkBtnSound = false;
		}
	
		// Only prayers with a sound name get a MediaPlayer when the screen opens; otherwise
		// mediaPlayer stays null.
		if (!listData.get(pagerPosition).strSound.equals("")) {
			setSound();
		}
	}

	/**
	 * Fling thresholds in pixels and pixels per second: a swipe counts only with more than 120 px
	 * of horizontal travel, no more than 250 px of vertical drift, and more than 100 px/s of
	 * horizontal speed.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;
	GestureDetector gd;

	private LinearLayout LIoption, LIRead;
	private TextView title, tv_speed, tv_size;
	public MediaPlayer mediaPlayer;
	public TextView startTimeField, endTimeField, songName;
	private Button btnSound, btnSound2;
	private LinearLayout RLMediaSound;
	private SeekBar skTextSize, skSpeedText, SeekBarSound;
	private ImageView mBtnTxtAuto, btnOption, imgHome;
	private CMTextView detail;
	private ToggleButton imgCandle;
	private CustomScrollView scrollView1;
	private RelativeLayout RL, layout_setting, layoutScroll;
	private ConstraintLayout RLTop;
	private ImageView btnBack;
	private RadioGroup rgOpinion;
	private RadioButton mOpBg1,mOpBg2,mOpBg3,mOpBg4;
	/**
	 * Holds the scroll view's measured height as recorded by getScrollMaxAmount.
	 */
	private int verticalScrollMax;
	/**
	 * Pixels added to the scroll offset on each 60 ms timer tick; the default of 2 moves the text
	 * about 33 px per second.
	 */
	int speed = 2;
	/**
	 * Current text size, passed to setTextSize(float), which interprets it in scaled pixels.
	 */
	int size = 20;
	private int fontSizeDefault = 25;
	private ArrayList<CategoryInfo> listData = new ArrayList<CategoryInfo>();
	int pagerPosition = 0;
	String strHtml;
	boolean isBottom = true, ShowControl = false;
	private java.util.Timer scrollTimer = null;
	/**
	 * isOpenSetting true means the options panel is closed, so the next tap on btnOption opens it.
	 */
	boolean isOpenSetting = true, isCloseTap = false, isTextAuto = false,checkBtnSound=false;
	/**
	 * Last offset written by moveScrollView.
	 */
	private int scrollPos = 0;
	private TimerTask scrollerSchedule;
	int intSettingBG = 0, intSettingTextSize = 0, intSettingTextSpeed = 0;
	private DatabaseHandler dbHandler;
	private double startTime = 0;
	private double finalTime = 0;
	private Handler myHandler = new Handler();
	private String txtTranslate;
	boolean checkBtnSoundPause=false,booAutoText;
	/**
	 * 0 means the options panel is open, 1 means the bars are shown and 2 means the bars are
	 * hidden. onSingleTapUp moves between these states and btnOption sets 0 or 1.
	 */
	int statusCloseOption=1;
	Thread t;
	/**
	 * Static, so its value is shared by every instance of this activity; setSound applies the seek
	 * bar maximum a second time only while it is still 0.
	 */
	public static int oneTimeOnly = 0;
	AppPreference mAppPreference;
	/**
	 * The field initialiser runs during construction, so mContext is the activity itself; the
	 * candle listener passes it to DatabaseHandler.
	 */
	Context mContext = this;
	int number;

	/**
	 * Binds all views, installs their listeners and renders the prayer at pagerPosition. listData
	 * and pagerPosition must already be set, because both are read here.
	 */
	private void setObject() {
		mAppPreference = new AppPreference(this);

		imgCandle = (ToggleButton) findViewById(R.id.imgCandle);
		
		imgHome = (ImageView) findViewById(R.id.imgHome);
		imgHome.setOnClickListener(this);
		RLTop = (ConstraintLayout) findViewById(R.id.RLTop);
		LIRead = (LinearLayout) findViewById(R.id.LIRead);

		detail = (CMTextView) findViewById(R.id.detail);

		startTimeField = (TextView) findViewById(R.id.textView1);
		endTimeField = (TextView) findViewById(R.id.textView2);
		title = (TextView) findViewById(R.id.title);
		title.setSelected(true);
		scrollView1 = (CustomScrollView) findViewById(R.id.scrollview);
		layoutScroll = (RelativeLayout) findViewById(R.id.layoutScroll);
		RLMediaSound = (LinearLayout) findViewById(R.id.RLMediaSound);
		RL = (RelativeLayout) findViewById(R.id.RL);
		LIoption = (LinearLayout) findViewById(R.id.option);
		btnBack = (ImageView) findViewById(R.id.imgBack);
		btnBack.setOnClickListener(this);
		btnOption = (ImageView) findViewById(R.id.btnOption);
		LIoption.setVisibility(View.GONE);
		tv_speed = (TextView) findViewById(R.id.tv_speed);
		tv_size = (TextView) findViewById(R.id.tv_fontsize);
		skTextSize = (SeekBar) findViewById(R.id.seekBar1);
		skSpeedText = (SeekBar) findViewById(R.id.SeekBar01);
		SeekBarSound = (SeekBar) findViewById(R.id.SeekBarSound);
		tv_size.setText(String.valueOf(fontSizeDefault));
		mBtnTxtAuto = (ImageView) findViewById(R.id.mBtnTxtAuto);
		btnSound = (Button) findViewById(R.id.btnSound);
		btnSound.setOnClickListener(this);
		btnSound2 = (Button) findViewById(R.id.btnSound2);
		btnSound2.setOnClickListener(this);
		skTextSize.setProgress(fontSizeDefault);

		rgOpinion = (RadioGroup) findViewById(R.id.rgOpinion);
		mOpBg1 = (RadioButton) findViewById(R.id.mOpBg1);
		mOpBg2 = (RadioButton) findViewById(R.id.mOpBg2);
		mOpBg3 = (RadioButton) findViewById(R.id.mOpBg3);
		mOpBg4 = (RadioButton) findViewById(R.id.mOpBg4);
		mOpBg1.setBackgroundResource(R.drawable.radio_opbg1);
		mOpBg2.setBackgroundResource(R.drawable.radio_opbg2);
		mOpBg3.setBackgroundResource(R.drawable.radio_opbg3);
		mOpBg4.setBackgroundResource(R.drawable.radio_opbg4);

		// Touches go to the gesture detector first. When it reports the event as not handled, the
		// scroll view's own touch handling still runs, so dragging keeps scrolling the text.
		scrollView1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return gd.onTouchEvent(arg1);
			}
		});
		
		// Each background choice sets the text colour, the page background and the options panel
		// background. setSettingDefault repeats the first two for the stored choice.
		rgOpinion.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.mOpBg1){
					detail.setTextColor(getResources().getColor(R.color.black));
					scrollView1.setBackgroundResource(R.color.bg_yello);
					LIoption.setBackgroundResource(R.color.black_shadow); 
				}else if (checkedId == R.id.mOpBg2){
					detail.setTextColor(getResources().getColor(R.color.black));
					scrollView1.setBackgroundResource(R.color.white);
					LIoption.setBackgroundResource(R.color.black_shadow);
				}else if (checkedId == R.id.mOpBg3){
					detail.setTextColor(getResources().getColor(R.color.text_yello));
					scrollView1.setBackgroundResource(R.color.black);
					LIoption.setBackgroundResource(R.color.gray_shadow);
				}else if (checkedId == R.id.mOpBg4){
					detail.setTextColor(getResources().getColor(R.color.white));
					scrollView1.setBackgroundResource(R.color.black);
					LIoption.setBackgroundResource(R.color.gray_shadow);
				}
			}
		});
	
		// The translation heading is shown only when the prayer has translation text.
		if(!listData.get(pagerPosition).strTranslate.equals("")){
			txtTranslate = getResources().getString(R.string.txtTranslate);
		}else{
			txtTranslate = "";
		}
		// When Consts.strDataNameTxT is "chapel", the page is left-aligned and has no footer image
		// or translation heading.
		if(Consts.strDataNameTxT.equals("chapel")){
		 	detail.setGravity(Gravity.LEFT);
			strHtml = "<body><br /><center><p><h3>"+listData.get(pagerPosition).strTitle+"</h3>"+listData.get(pagerPosition).strDetailPrayers+"</p></center>"+listData.get(pagerPosition).strTranslate+"<br /><br /></body>";
        }else{
        	// The img tag is resolved by ImageGetter, which returns the footer drawable at half
        	// its size.
        	strHtml = "<body><br /><center><p><h3>" + listData.get(pagerPosition).strTitle + "</h3>" + listData.get(pagerPosition).strDetailPrayers + "</p></center>" + "<br />" + "<img src=\"main_img_footer.png\">" + "<br />" + "<h3>" + txtTranslate + "</h3>" + listData.get(pagerPosition).strTranslate + "<br /><br /><br /></body>";
        	detail.setGravity(Gravity.CENTER_HORIZONTAL);
        }

		title.setText(number + ". " + listData.get(pagerPosition).strTitle);

		// Html.fromHtml is given the ImageGetter for the footer image and no tag handler, so
		// unknown tags are handled by the default parser.
		detail.setText(Html.fromHtml(strHtml, new ImageGetter(), null));

		skTextSize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromTouch) {
						// Any progress below 12, including 0, displays size 12 and snaps the bar
						// back to 12, so the text never goes smaller; for example, dragging to 7
						// shows 12.
						size = progress;
						if(size == 0 || size < 12){
							size = fontSizeDefault;
							detail.setTextSize(12);
							tv_size.setText(String.valueOf(12));
							skTextSize.setProgress(12);
						}else{
							detail.setTextSize(size);
							tv_size.setText(String.valueOf(size));
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		skSpeedText
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromTouch) {
						// moveScrollView reads speed on every tick, so a change applies at once; a
						// value of 0 holds the text still while the timer keeps running.
						speed = progress;
						tv_speed.setText(String.valueOf(progress));
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
		
		btnOption.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the panel sets statusCloseOption to 0, so the next tap on the text
				// closes the panel instead of hiding the bars.
				if (isOpenSetting) {
					isOpenSetting = false;
					statusCloseOption = 0;
					LIoption.setVisibility(View.VISIBLE);
					btnOption.setImageResource(R.drawable.option_active_bg);
				} else {
					isOpenSetting = true;
					statusCloseOption = 1;
					btnOption.setImageResource(R.drawable.option_bg);
					LIoption.setVisibility(View.GONE);
				}
			}
		});

		mBtnTxtAuto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Turning auto-scroll on records the current height and starts the shared timer;
				// turning it off cancels that timer.
				if (isTextAuto) {
					isTextAuto = false;
					mBtnTxtAuto.setImageResource(R.drawable.auto_pause_bg);
					stopAutoScrolling();
				} else {
					isTextAuto = true;
					isBottom = true;
					mBtnTxtAuto.setImageResource(R.drawable.auto_play_bg);
					getScrollMaxAmount();
					startAutoScrolling();
				}
			}
		});
		
		// The player controls and the second sound button are hidden when the prayer has no sound
		// name.
		if(listData.get(pagerPosition).strSound.equals("")){
			RLMediaSound.setVisibility(View.GONE);
			btnSound2.setVisibility(View.GONE);
		}else{
			RLMediaSound.setVisibility(View.VISIBLE);
			btnSound2.setVisibility(View.VISIBLE);
		}
		
		// strStatus "False" means the prayer is not in the saved list; any other value shows the
		// candle as checked.
		if(listData.get(pagerPosition).strStatus.equals("False")){
			imgCandle.setChecked(false);
		}else{
			imgCandle.setChecked(true);
		}
		
		imgCandle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The in-memory status is set to "True" before the MyPrayInfo is built, so the
				// stored record carries "True". Tapping again marks the prayer "False" and deletes
				// its record by id and type.
				if(listData.get(pagerPosition).strStatus.equals("False")){
					listData.get(pagerPosition).setStrStatus("True");
					dbHandler = new DatabaseHandler(mContext);
					dbHandler.Add_MyPray( new MyPrayInfo(listData.get(pagerPosition).strId, 
							listData.get(pagerPosition).strCategory, listData.get(pagerPosition).strType, 
							listData.get(pagerPosition).strTitle, listData.get(pagerPosition).strDetailPrayers, 
							listData.get(pagerPosition).strTranslate,listData.get(pagerPosition).strSound,
							listData.get(pagerPosition).strStatus));
	            }else{
	            	listData.get(pagerPosition).setStrStatus("False");
	            	new DatabaseHandler(getApplicationContext()).Delete_MyPray(listData.get(pagerPosition).strId, listData.get(pagerPosition).strType);
	            }
			}
		});

	}

	/**
	 * Creates a player for the asset "sound/<strSound>.mp3" of the current prayer and prepares it
	 * synchronously. It then starts or stops playback according to checkBtnSound, sets up the seek
	 * bar and time labels, and schedules UpdateSongTime. Callers that change prayer release the
	 * old player before calling this.
	 */
	public void setSound() {
		try {
			mediaPlayer = new MediaPlayer();
			AssetFileDescriptor afd = getApplicationContext().getAssets().openFd("sound/" + listData.get(pagerPosition).strSound + ".mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare() blocks until the file is ready, so getDuration below returns the real
			// length.
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(checkBtnSound){
			btnSound.setBackgroundResource(R.drawable.pause_bg);
			btnSound2.setBackgroundResource(R.drawable.pause_bg);
			mediaPlayer.start();
		}else{
			btnSound.setBackgroundResource(R.drawable.play_bg);
			btnSound2.setBackgroundResource(R.drawable.play_bg);
			mediaPlayer.stop();
		}

		// The seek bar range is the duration in milliseconds, so progress maps straight onto
		// seekTo positions.
		SeekBarSound.setMax(mediaPlayer.getDuration());
		// The listener returns false so the bar still handles the drag itself; each touch event
		// seeks to the progress the bar holds at that moment.
		SeekBarSound.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				UpdateseekChange(v);
				return false;
			}
		});

		finalTime = mediaPlayer.getDuration();
		startTime = mediaPlayer.getCurrentPosition();

		if (oneTimeOnly == 0) {
			SeekBarSound.setMax((int) finalTime);
			oneTimeOnly = 1;
		}

		// Formats as two-digit fields, where the middle field is total minutes; for example,
		// 125000 ms gives minutes 2 and seconds 125 - 120 = 5.
		endTimeField.setText(String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours((long) startTime),
				TimeUnit.MILLISECONDS.toMinutes((long) finalTime), TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

		startTimeField.setText(String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours((long) startTime),
				TimeUnit.MILLISECONDS.toMinutes((long) startTime), TimeUnit.MILLISECONDS.toSeconds((long) startTime)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

		SeekBarSound.setProgress((int) startTime);
		// The first progress update runs after 100 ms, and each run then reposts itself.
		myHandler.postDelayed(UpdateSongTime, 100);
		
		// When a track ends, the next prayer is loaded automatically; on the last prayer nextPage
		// clamps the index, so the same prayer is loaded again.
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				if (!listData.get(pagerPosition).strSound.equals("")) {
					nextPage();
				}
			}
		});
		
	}

	/**
	 * Every 100 ms, copies the player position into the start label and the seek bar, then reposts
	 * itself. If mediaPlayer has been set to null, the call throws before the repost, the
	 * exception is logged, and the loop ends.
	 */
	private Runnable UpdateSongTime = new Runnable() {
		public void run() {
			try {
				startTime = mediaPlayer.getCurrentPosition();
				startTimeField
						.setText(String
								.format("%02d:%02d:%02d",
										TimeUnit.MILLISECONDS.toHours((long) startTime),
										TimeUnit.MILLISECONDS.toMinutes((long) startTime),
										TimeUnit.MILLISECONDS.toSeconds((long) startTime)
												- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

				SeekBarSound.setProgress((int) startTime);
				myHandler.postDelayed(this, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Applies the stored background (1 to 4; any other value leaves the current look), the text
	 * size and speed when they are nonzero, and the auto-scroll flag. It runs at start-up and on
	 * every page change, so stored values replace seek-bar changes made on the previous page.
	 */
	private void setSettingDefault() {
				
		switch (mAppPreference.getSettigReadPray_BG()) {
		case 1:
			intSettingBG = 1;
			// Checking a radio button here can also fire rgOpinion's listener, which additionally
			// sets the options panel background.
			mOpBg1.setChecked(true);
			detail.setTextColor(getResources().getColor(R.color.black));
			scrollView1.setBackgroundResource(R.color.bg_yello);
			break;
		case 2:
			intSettingBG = 2;
			mOpBg2.setChecked(true);
			detail.setTextColor(getResources().getColor(R.color.black));
			scrollView1.setBackgroundResource(R.color.white);
			break;
		case 3:
			intSettingBG = 3;
			mOpBg3.setChecked(true);
			detail.setTextColor(getResources().getColor(R.color.text_yello));
			scrollView1.setBackgroundResource(R.color.black);
			break;
		case 4:
			intSettingBG = 4;
			mOpBg4.setChecked(true);
			detail.setTextColor(getResources().getColor(R.color.white));
			scrollView1.setBackgroundResource(R.color.black);
			break;
	
		default:
			break;
		}
		
		// A stored value of 0 means nothing is saved, so the field default for size and the bar
		// position of 25 set in setObject remain.
		if (mAppPreference.getSettigReadPray_TEXTSIZE() != 0) {
			intSettingTextSize = mAppPreference.getSettigReadPray_TEXTSIZE();
			size = intSettingTextSize;
			detail.setTextSize(size);
			tv_size.setText(String.valueOf(size));
			skTextSize.setProgress(size);
		}
		
		if (mAppPreference.getSettigReadPray_TEXTSPEED() != 0) {
			intSettingTextSpeed = mAppPreference.getSettigReadPray_TEXTSPEED();
			speed = intSettingTextSpeed;
			tv_speed.setText(String.valueOf(speed));
			skSpeedText.setProgress(speed);
		}
		
		// startAutoScrolling does nothing while a timer exists, so calling this on every page
		// change never stacks timers.
		if (!mAppPreference.getSettigReadPray_AUTOTEXT()) {
			isTextAuto = false;
			stopAutoScrolling();
			mBtnTxtAuto.setImageResource(R.drawable.auto_pause_bg);
			booAutoText = false;
		} else {
			isTextAuto = true;
			isBottom = true;
			booAutoText = true;
			mBtnTxtAuto.setImageResource(R.drawable.auto_play_bg);
			getScrollMaxAmount();
			startAutoScrolling();
		}
	}

	/**
	 * Supplies drawables for the HTML. Only "main_img_footer.png" resolves, drawn at half its
	 * intrinsic size (for example, 400x100 is shown as 200x50); every other source returns null.
	 */
	private class ImageGetter implements Html.ImageGetter {

		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			if (source.equals("main_img_footer.png")) {
				drawable = getResources().getDrawable(R.drawable.main_img_footer);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
						drawable.getIntrinsicHeight() / 2);
			} else {
				return null;
			}
			return drawable;
		}
	}

	/**
	 * getMeasuredHeight is 0 until the view has gone through a layout pass, so a call from
	 * onCreate records 0.
	 */
	public void getScrollMaxAmount() {
		int actualWidth = scrollView1.getMeasuredHeight();
		verticalScrollMax = actualWidth;
	}

	/**
	 * Schedules a tick every 60 ms after a 60 ms delay. The TimerTask runs on the timer's own
	 * thread, so it posts moveScrollView to the UI thread with runOnUiThread, because views may
	 * only be changed there.
	 */
	public void startAutoScrolling() {
		if (scrollTimer == null) {
			scrollTimer = new Timer();
			final Runnable Timer_Tick = new Runnable() {
				public void run() {
					moveScrollView();
				}
			};

			// An earlier task is cancelled before a new one replaces it, so only one scroll task
			// stays referenced.
			if (scrollerSchedule != null) {
				scrollerSchedule.cancel();
				scrollerSchedule = null;
			}
			scrollerSchedule = new TimerTask() {
				public void run() {
					runOnUiThread(Timer_Tick);
				}
			};
			scrollTimer.schedule(scrollerSchedule, 60, 60);
		}
	}

	/**
	 * Advances the scroll position by speed pixels from the current offset; for example, offset
	 * 300 with speed 2 scrolls to 302.
	 */
	public void moveScrollView() {
		int amount = scrollView1.getScrollY() + speed;
		scrollPos = amount;
		scrollView1.scrollTo(0, amount);
	}

	/**
	 * Timer.cancel discards all scheduled tasks. Setting the field to null lets startAutoScrolling
	 * create a fresh timer later.
	 */
	public void stopAutoScrolling() {
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollTimer = null;
		}
	}

	/**
	 * Advances to the next prayer after a track completes, performing the same steps as a forward
	 * fling. It resets the settings and scroll position, clamps the index, replaces the player and
	 * redraws the page.
	 */
	private void nextPage(){
		setSettingDefault();
		scrollView1.scrollTo(0, 0);
		pagerPosition++;
		if(pagerPosition > (listData.size() -1)){
			// For example, with 10 prayers at index 9 the increment gives 10, which is clamped
			// back to 9.
			pagerPosition=(listData.size() -1);
		}
		number = pagerPosition + 1;
		if(!listData.get(pagerPosition).strTranslate.equals("")){
			txtTranslate = getResources().getString(R.string.txtTranslate);
		}else{
			txtTranslate = "";
		}
		try{
		if(mediaPlayer!=null){
			// The old player is stopped and released, then set to null so later code can see that
			// no player exists; any exception here is ignored.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		}catch(Exception e){
			
		}
		
		if(listData.get(pagerPosition).strSound.equals("")){
			RLMediaSound.setVisibility(View.GONE);
			btnSound2.setVisibility(View.GONE);
		}else{
			RLMediaSound.setVisibility(View.VISIBLE);
			btnSound2.setVisibility(View.VISIBLE);
		}
		
		checkBtnSoundPause = false;
		// The candle state follows the new prayer's saved status.
		imgCandle.setChecked(!listData.get(pagerPosition).strStatus.equals("False"));
		// checkBtnSound is not changed, so if sound was playing, the next track starts playing as
		// soon as it is loaded.
		setSound();
		title.setText(number + ". " + listData.get(pagerPosition).strTitle);
		String strHtml = "<body><br /><center><p><h3>"+listData.get(pagerPosition).strTitle+"</h3>"+listData.get(pagerPosition).strDetailPrayers+"</p></center>"+"<br />"+"<img src=\"main_img_footer.png\">"+"<br />"+"<h3>"+txtTranslate+"</h3><br />"+listData.get(pagerPosition).strTranslate+"<br /><br /><br /></body>";
		detail.setText(Html.fromHtml(strHtml, new ImageGetter(), null));
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mBack) {
			finish();
		} else if (v.getId() == R.id.btnSound) {
			// checkBtnSoundPause true means the current player was paused and can resume.
			// Otherwise setSound builds a new player. Both buttons always show the same icon.
			if(checkBtnSound){
				btnSound.setBackgroundResource(R.drawable.play_bg);
				btnSound2.setBackgroundResource(R.drawable.play_bg);
				checkBtnSound = false;
				checkBtnSoundPause=true;
				mediaPlayer.pause();
			}else{
				btnSound.setBackgroundResource(R.drawable.pause_bg);
				btnSound2.setBackgroundResource(R.drawable.pause_bg);
				checkBtnSound = true;
				if(checkBtnSoundPause){
					checkBtnSoundPause=false;
					mediaPlayer.start();
				}else{
					setSound();
				}
			}
		} else if (v.getId() == R.id.btnSound2) {
			if(checkBtnSound){
				btnSound.setBackgroundResource(R.drawable.play_bg);
				btnSound2.setBackgroundResource(R.drawable.play_bg);
				checkBtnSound = false;
				checkBtnSoundPause=true;
				mediaPlayer.pause();
			}else{
				btnSound.setBackgroundResource(R.drawable.pause_bg);
				btnSound2.setBackgroundResource(R.drawable.pause_bg);
				checkBtnSound = true;
				if(checkBtnSoundPause){
					checkBtnSoundPause=false;
					mediaPlayer.start();
				}else{
					setSound();
				}
			}
		} else if (v.getId() == R.id.imgHome) {
			// Opens MainActivity by explicit class name with the home category and a new-task
			// flag.
			Intent i = new Intent();
			i.setClassName(getPackageName(),
					"com.sollemex.thaipray.MainActivity");
			i.addCategory(Intent.CATEGORY_HOME);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} else if (v.getId() == R.id.imgBack) {
			finish();
		}
	}

	/**
	 * Turns flings on the text into page changes and single taps into panel and bar toggles.
	 */
	private class MyGestureListener extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// Swipes that drift more than 250 px vertically are ignored, so vertical scrolling
				// does not change the page.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// A right-to-left fling moves forward one prayer and is clamped at the last
					// index.
					setSettingDefault();
					scrollView1.scrollTo(0, 0);
					pagerPosition++;
					if(pagerPosition > (listData.size() -1)){
						pagerPosition=(listData.size() -1);
					}
					number = pagerPosition + 1;
					if(!listData.get(pagerPosition).strTranslate.equals("")){
						txtTranslate = getResources().getString(R.string.txtTranslate);
					}else{
						txtTranslate = "";
					}
					try{
					if(mediaPlayer!=null){
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					}catch(Exception e){
						
					}
					
					if(listData.get(pagerPosition).strSound.equals("")){
						RLMediaSound.setVisibility(View.GONE);
						btnSound2.setVisibility(View.GONE);
					}else{
						RLMediaSound.setVisibility(View.VISIBLE);
						btnSound2.setVisibility(View.VISIBLE);
						// Unlike nextPage, a fling creates a player only when the new prayer has a
						// sound name.
						setSound();
					}
					
					checkBtnSoundPause = false;
					imgCandle.setChecked(!listData.get(pagerPosition).strStatus.equals("False"));
					title.setText(number + ". " + listData.get(pagerPosition).strTitle);
					String strHtml = "<body><br /><center><p><h3>"+listData.get(pagerPosition).strTitle+"</h3>"+listData.get(pagerPosition).strDetailPrayers+"</p></center>"+"<br />"+"<img src=\"main_img_footer.png\">"+"<br />"+"<h3>"+txtTranslate+"</h3><br />"+listData.get(pagerPosition).strTranslate+"<br /><br /><br /></body>";
					detail.setText(Html.fromHtml(strHtml, new ImageGetter(), null));
					return true;

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// A left-to-right fling moves back one prayer; the index is clamped at 0, so
					// on the first prayer it reloads the same page.
					setSettingDefault();
					scrollView1.scrollTo(0, 0);
					pagerPosition--;
					if(pagerPosition < 0){
						pagerPosition=0;
					}
					number = pagerPosition + 1;
					if(!listData.get(pagerPosition).strTranslate.equals("")){
						txtTranslate = getResources().getString(R.string.txtTranslate);
					}else{
						txtTranslate = "";
					}
					try{
					if(mediaPlayer!=null){
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					}catch (Exception e){
						
					}
					if(listData.get(pagerPosition).strSound.equals("")){
						RLMediaSound.setVisibility(View.GONE);
						btnSound2.setVisibility(View.GONE);
					}else{
						RLMediaSound.setVisibility(View.VISIBLE);
						btnSound2.setVisibility(View.VISIBLE);
						setSound();
					}
					checkBtnSoundPause = false;
					imgCandle.setChecked(!listData.get(pagerPosition).strStatus.equals("False"));
					title.setText(number + ". " + listData.get(pagerPosition).strTitle);
					String strHtml = "<body><br /><center><p><h3>"+listData.get(pagerPosition).strTitle+"</h3>"+listData.get(pagerPosition).strDetailPrayers+"</p></center>"+"<br />"+"<img src=\"main_img_footer.png\">"+"<br />"+"<h3>"+txtTranslate+"</h3><br />"+listData.get(pagerPosition).strTranslate+"<br /><br /><br /></body>";
					detail.setText(Html.fromHtml(strHtml, new ImageGetter(), null));
					return true;
				}
			} catch (Exception e) {
			}
			// Any exception above is swallowed, and a fling is reported as handled even when no
			// page change took place.
			return true;
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Tap cycle: from 0, the options panel closes and the state becomes 1; from 1, the top
			// and bottom bars slide out and the state becomes 2; from 2, they slide back in and
			// the state returns to 1.
			switch (statusCloseOption) {
			case 0:
				LIoption.setVisibility(View.GONE);
				isOpenSetting = true;
				statusCloseOption = 1;
				break;
			case 1:
				Animation animationDOWN = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_down);
				Animation animationDOWN1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_out_footer);
				RLTop.startAnimation(animationDOWN);
				RL.startAnimation(animationDOWN1);
				RLTop.setVisibility(View.GONE);
				RL.setVisibility(View.GONE);
				statusCloseOption = 2;
				break;
			case 2:
				Animation animationUP = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_up);
				Animation animationUP1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slide_in_footer);
				RLTop.startAnimation(animationUP);
				RL.startAnimation(animationUP1);
				RLTop.setVisibility(View.VISIBLE);
				RL.setVisibility(View.VISIBLE);
				statusCloseOption = 1;
			break;
			}
			// Returning false leaves the tap unconsumed.
			return false;
		}

		@Override
		public boolean onDown(MotionEvent arg0) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
				float arg3) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent arg0) {
		}

		@Override
		public void onShowPress(MotionEvent e) {
			
		}
		
	}

	

	/**
	 * Seeks only while audio is playing, so dragging the bar during a pause does not change the
	 * player position.
	 */
	private void UpdateseekChange(View v) {
		if (mediaPlayer.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			mediaPlayer.seekTo(sb.getProgress());
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Cancels the scroll timer and its task, then stops and releases the player before the
	 * activity is destroyed.
	 */
	@Override
    protected void onDestroy() {

		clearTimers(scrollTimer);
		clearTimerTaks(scrollerSchedule);
		scrollerSchedule = null;
		scrollTimer = null;
		
		try{
			if(mediaPlayer!=null){
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		super.onDestroy();
	}
	
	
	/**
	 * Accepts null, so onDestroy can call it whether or not auto-scroll was ever started.
	 */
	private void clearTimers(Timer timer){
		if (timer != null) {
			timer.cancel();
		}
	}
	
	/**
	 * Accepts null, so onDestroy can call it before any scroll task has been created.
	 */
	private void clearTimerTaks(TimerTask timer){
		if (timer != null) {
			timer.cancel();
		}
	}

}

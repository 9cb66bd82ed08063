/*
 * Checks the sub-service screens that a centre web page opens from its sub_* alert texts. @Before
 * starts Main, opens the centre and then a page, and waits until SvConst has the sub link. Each
 * test sends an alert and waits for the screen's data to appear. firstSheet finds the first child
 * of the pager tagged "sub", and texts flattens a view tree into its visible strings, so whole
 * rows can be matched as one joined string.
 */
package com.sollemex.thaipray;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sollemex.data.SvConst;
import com.sollemex.view.SvWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.db.LottoDatabaseHelper;
import b.LottoSubBinding;
import databinding.GoldTodayBinding;
import dialogs.FifthSheetFragment;
import dialogs.FirstSheetFragment;
import dialogs.LottoCheckDialog;
import dialogs.LottoCheckFragment;
import dialogs.SecondSheetFragment;
import dialogs.ZodiacFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J22: the sub_* alerts of a centre web page (SvWebChromeClient calls SvCenterShow.setShowFragment*)
 * open the sub-services pager at its sheet, or the exchange dialog, each showing the stub server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class SubServicesTest {
    private SvWebViewActivity page;

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        page = WebPagesTest.pageAfterCentre(WebPagesTest.startMain());
        // The sub link arrives with the status, and the sub_* alerts need it before they can load
        // anything.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSub() != null, 10_000));
    }

    @After
    public void restore() {
        SvConst.INSTANCE.setLinkSub(null);
        SvConst.INSTANCE.setLinkSdk(null);
        // Restores clickable to true, so a later test's page does not start with clicks blocked.
        SvConst.INSTANCE.setClickAble(true);
    }

    /** The pager's first page (a child of the pager) once it is of [type] and [done] holds for it. */
    private <T extends Fragment> T firstSheet(Class<T> type, java.util.function.Predicate<T> done) throws Exception {
        // A one-element array carries the found fragment out of the lambda, because a lambda can
        // only capture effectively final locals.
        Object[] sheet = new Object[1];
        AppLauncher.idleUntil(() -> {
            Fragment pager = page.getSupportFragmentManager().findFragmentByTag("sub");
            // The pager is looked up again on every poll, since it is added only after the alert's
            // work has run.
            Fragment f = pager == null ? null : pager.getChildFragmentManager().findFragmentByTag("f0");
            // All three checks must pass together: right type, view created, and the caller's own
            // readiness test.
            sheet[0] = type.isInstance(f) && f.getView() != null && done.test(type.cast(f)) ? f : null;
            return sheet[0] != null;
        }, 10_000);
        assertTrue("first sheet " + type.getSimpleName(), sheet[0] != null);
        return type.cast(sheet[0]);
    }

    private static List<String> texts(View v, List<String> into) {
        // This is a depth-first walk in child order, so texts come out in the order they are laid
        // out, row by row.
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void goldShowsTheLatestPricesAndTheirChangesAndBackClosesThePager() throws Exception {
        WebPagesTest.alert(page, "sub_gold");
        FirstSheetFragment gold = firstSheet(FirstSheetFragment.class, f -> f.getBinding().n.length() > 0);
        GoldTodayBinding b = gold.getBinding();
        assertEquals("47,100 47,250 -50 0", b.n.getText() + " " + b.p.getText() + " " + b.r.getText() + " " + b.t.getText());
        assertEquals("46,302 47,800 0 +50", b.o.getText() + " " + b.q.getText() + " " + b.s.getText() + " " + b.u.getText());
        // The text is passed as the failure message, so a mismatch shows what was actually there.
        assertTrue(b.v.getText().toString(), b.v.getText().toString().startsWith("ราคาทองล่าสุด 16 ") && b.v.getText().toString().endsWith(" 2569"));
        assertEquals(View.VISIBLE, b.j.getVisibility());

        // The pager is kept before closing, because once removed it can no longer be found by tag,
        // only asked isAdded.
        DialogFragment pager = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("sub");
        b.imgBack.performClick();
        AppLauncher.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("sub") == null, 3_000);
        assertFalse(pager.isAdded());
        // The sheets are children of the pager, so removing the pager removes them too.
        assertFalse(gold.isAdded()); // the pages went with the pager
    }

    @Test
    public void oilShowsEachFuelsPriceAndChange() throws Exception {
        WebPagesTest.alert(page, "sub_oil");
        SecondSheetFragment oil = firstSheet(SecondSheetFragment.class, f -> ((ViewGroup) f.requireView().findViewById(R.id.rvOil)).getChildCount() > 0);
        List<String> shown = texts(oil.requireView().findViewById(R.id.rvOil), new ArrayList<>());
        // Joining with "|" means name, price and change must be neighbouring texts in one row, not
        // matches from different rows.
        assertTrue(shown.toString(), String.join("|", shown).contains("แก๊สโซฮอล์ 95|34.75|-0.30"));
        assertTrue(shown.toString(), String.join("|", shown).contains("ดีเซล|32.44|0.00"));
        assertEquals("2026-05-16", text(oil.requireView(), R.id.mTvToDayOil));
    }

    @Test
    public void zodiacShowsEachSignsForecast() throws Exception {
        WebPagesTest.alert(page, "sub_Zo");
        ZodiacFragment zodiac = firstSheet(ZodiacFragment.class, f -> ((ViewGroup) f.requireView().findViewById(R.id.rvList)).getChildCount() > 0);
        String shown = String.join("|", texts(zodiac.requireView().findViewById(R.id.rvList), new ArrayList<>()));
        assertTrue(shown, shown.startsWith("ราศีเมษ|13 เม.ย. - 14 พ.ค.|การงานก้าวหน้า มีผู้ใหญ่ให้การสนับสนุน"));
    }

    @Test
    public void thaiLottoShowsTheSuggestionsOfTheLatestDate() throws Exception {
        WebPagesTest.alert(page, "sub_Lotto");
        // Waits for exactly three children in the suggestions list, the number the stub data
        // gives.
        FifthSheetFragment lotto = firstSheet(FifthSheetFragment.class, f -> f.getBinding().g.getChildCount() == 3);
        assertTrue(lotto.getBinding().j.getText().toString(), lotto.getBinding().j.getText().toString().endsWith(" 16 พฤษภาคม 2569"));
        String shown = String.join("|", texts(lotto.getBinding().g, new ArrayList<>()));
        assertTrue(shown, shown.contains("สำนักหลวงพ่อ|3 ตัวบน|482|2 ตัวบน|82|2 ตัวล่าง|37"));
        // The second office is shown without the number 519, so a row that lacks a value shows
        // nothing in its place.
        assertTrue(shown, shown.contains("สำนักปู่ฤๅษี") && !shown.contains("519"));
    }

    /** Checks [number] on the sheet; answers the result dialog's number and token, and closes it. */
    private String check(LottoCheckFragment sheet, String number) throws Exception {
        LottoSubBinding b = sheet.binding();
        b.f.setText(number);
        b.c.performClick();
        // Same one-element holder as in firstSheet, for the result dialog.
        LottoCheckDialog[] shown = new LottoCheckDialog[1];
        AppLauncher.idleUntil(() -> {
            // The result dialog is a child of the sheet's own fragment manager, not the
            // activity's, so it is searched there.
            for (Fragment f : sheet.getChildFragmentManager().getFragments())
                if (f instanceof LottoCheckDialog && f.getView() != null) shown[0] = (LottoCheckDialog) f;
            return shown[0] != null;
        }, 3_000);
        View v = shown[0].requireView();
        String result = text(v, R.id.tvDate) + "|" + text(v, R.id.tv_number) + "|" + text(v, R.id.tv_token);
        v.findViewById(R.id.cv_close).performClick();
        // Waiting for removal keeps the next check from finding this old dialog.
        AppLauncher.idleUntil(() -> !shown[0].isAdded(), 3_000);
        return result;
    }

    @Test
    public void lottoShowsTheLatestDrawAndChecksNumbersIntoTheHistory() throws Exception {
        WebPagesTest.alert(page, "sub_CheckLotto");
        LottoCheckFragment sheet = firstSheet(LottoCheckFragment.class, f -> f.binding().mLnHome.findViewById(R.id.mTvOne) != null);
        View draw = sheet.binding().mLnHome;
        assertEquals("835538 290 813 044 682 71", text(draw, R.id.mTvOne) + " " + text(draw, R.id.mTvThreeStr) + " "
                + text(draw, R.id.mTvThreeEnd) + " " + text(draw, R.id.mTvTwoEnd));
        assertTrue(sheet.binding().mSpinner.getText().toString().endsWith(" 16 พฤษภาคม 2569"));

        String date = sheet.binding().mSpinner.getText().toString();
        // A number matching both the first three and last three digits lists both prizes, joined
        // with a comma.
        assertEquals(date + "|290044|ถูกเลขท้าย 3 ตัว,ถูกเลขหน้า 3 ตัว", check(sheet, "290044"));
        assertEquals(date + "|111111|ไม่ถูกรางวัล", check(sheet, "111111"));
        // Try-with-resources closes the cursor. Ordering by _id gives insert order, so the rows
        // follow the two checks: one hit (T) and one miss (F).
        try (Cursor c = new LottoDatabaseHelper(page).getReadableDatabase()
                .rawQuery("SELECT StrDate, StrResult, StrNumber FROM HistoryLotto ORDER BY _id", null)) {
            List<String> rows = new ArrayList<>();
            while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
            assertEquals("[2026-05-16 T 290044, 2026-05-16 F 111111]", rows.toString());
        }

        // recreated by the system with a result shown, the page closes the pager and its result
        sheet.binding().f.setText("290044");
        sheet.binding().c.performClick();
        assertTrue(AppLauncher.idleUntil(() -> sheet.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LottoCheckDialog), 3_000));
        page.recreate();
        // No assertion follows: recreating the page while a result is shown must simply finish
        // without an exception.
        AppLauncher.idleUntil(() -> false, 200);
    }

    @Test
    public void exchangeShowsTheRatesAndBackClosesIt() throws Exception {
        WebPagesTest.alert(page, "sub_Ex");
        // The exchange screen is a dialog fragment of the page's own manager, tagged
        // "sub_exchange", not part of the pager.
        AppLauncher.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("sub_exchange") != null, 3_000);
        DialogFragment exchange = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("sub_exchange");
        AppLauncher.idleUntil(() -> ((ViewGroup) exchange.requireView().findViewById(R.id.rvExchange)).getChildCount() > 0, 10_000);
        String shown = String.join("|", texts(exchange.requireView().findViewById(R.id.rvExchange), new ArrayList<>()));
        // Only the start is matched: the first two currencies with their two rates each, in list
        // order.
        assertTrue(shown, shown.startsWith("USD|32.45|33.05|EUR|35.10|36.02"));
        // Back goes through the dialog itself, the way a system back press would reach it.
        exchange.requireDialog().onBackPressed();
        AppLauncher.idleUntil(() -> !exchange.isAdded(), 3_000);
        assertFalse(exchange.isAdded());
    }
}

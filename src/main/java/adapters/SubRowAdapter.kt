package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/** Rows of a sub-service answer (oil, zodiac, exchange): each row's texts go to the ids of [layout] in order. */
class SubRowAdapter(private val layout: Int, private val ids: IntArray, private val rows: List<List<String>>) :
    RecyclerView.Adapter<SubRowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) =
        ids.forEachIndexed { i, id -> holder.itemView.findViewById<TextView>(id).text = rows[position][i] }

    override fun getItemCount() = rows.size

    companion object {
        /** The answer's datarow as rows of the [keys]' values; none unless its status is "True". */
        fun rows(body: String, vararg keys: String): List<List<String>> {
            val answer = JSONObject(body)
            // A body that is not JSON throws JSONException here. The status match is exact and
            // case-sensitive.
            if (answer.optString("status") != "True") return emptyList()
            // A "True" answer without a datarow array throws JSONException.
            val rows = answer.getJSONArray("datarow")
            // A missing key gives an empty text instead of an exception.
            return (0 until rows.length()).map { n -> keys.map { rows.getJSONObject(n).optString(it) } }
        }
    }
}

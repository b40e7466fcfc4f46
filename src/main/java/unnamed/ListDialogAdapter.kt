/*
 * Supplies dialog list rows, each showing the title and icon found at the same position in two
 * parallel arrays. A freshly inflated row stores a ViewHolder in its tag, and a recycled
 * convertView reads it back. As a result, findViewById runs only once per row view.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.priravik.storysaverforinsta.R

internal class ListDialogAdapter(private val cx: Context, private val itemsTitle: Array<String>
								 , private val itemsIcon: IntArray): ArrayAdapter<String>(cx, R.layout.item_dialog, itemsTitle) {

	@SuppressLint("InflateParams")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val holder: ViewHolder
		val inflater = cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view =
				if (convertView == null) {
					val v = inflater.inflate(R.layout.item_dialog, null)
					holder = ViewHolder()
					holder.title = v.findViewById<View>(R.id.text_title) as TextView
					holder.icon = v.findViewById<View>(R.id.icon) as ImageView
					v.tag = holder
					v
				} else {
					holder = convertView.tag as ViewHolder
					convertView
				}

		holder.title.text = itemsTitle[position]
		// itemsIcon must hold at least as many entries as itemsTitle, because the row count comes
		// from the itemsTitle passed to ArrayAdapter.
		holder.icon.setImageResource(itemsIcon[position])

		return view
	}

	inner class ViewHolder {
		lateinit var title: TextView
		lateinit var icon: ImageView
	}

}

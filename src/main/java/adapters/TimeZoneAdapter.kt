/*
 * Lists time zones as rows showing gmtName and gmttime joined by a hyphen, and reports the tapped
 * SpinnerModel through onClickListener. The list is fixed at construction.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRowBinding
import com.alletec.player.models.SpinnerModel

class TimeZoneAdapter(
    private val timeZoneList: List<SpinnerModel>,
    private val onClickListener: (SpinnerModel) -> Unit
) : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder>() {

    inner class TimeZoneHolder(val binding: LinearRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(spinnerModel: SpinnerModel) {
            binding.titleText.text = "${spinnerModel.gmtName}-${spinnerModel.gmttime}"
            binding.contentLayout.setOnClickListener {
                // NO_POSITION means the holder has been removed or is not laid out yet, so the
                // click is dropped instead of indexing the list with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is read from the list at the current position, not taken from the
                // spinnerModel bound earlier.
                onClickListener.invoke(timeZoneList[absoluteAdapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return timeZoneList.size
    }

    override fun onBindViewHolder(holder: TimeZoneHolder, position: Int) {
        holder.bind(timeZoneList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneHolder {
        val binding = LinearRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TimeZoneHolder(binding)
    }
}

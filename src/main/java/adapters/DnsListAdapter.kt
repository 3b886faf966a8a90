/*
 * Lists DNS entries by their title and passes the tapped entry to the click callback. The list is
 * stored as given, and each row's listener looks up its entry by the holder's position when the
 * tap happens.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRowBinding
import com.dorvobex.purplesdk.sdkmodels.DnsModel

class DnsListAdapter(dnsModelList: List<DnsModel>, onClickListener: (DnsModel) -> Unit) : RecyclerView.Adapter<DnsListAdapter.DnsViewHolder>() {
    private val dnsModels = dnsModelList
    private val onItemClick = onClickListener
    private val tag = DnsListAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DnsViewHolder {
        val binding =  LinearRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DnsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dnsModels.size
    }

    override fun onBindViewHolder(holder: DnsViewHolder, position: Int) {
        val dnsModel = dnsModels[position]
        holder.bind(dnsModel)
    }

    inner class DnsViewHolder(val binding: LinearRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dnsModel: DnsModel) {
            binding.titleText.setText(dnsModel.mDnsTitle)
            // The position is read at tap time and not captured from bind. Taps arriving while the
            // holder has no position are ignored.
            binding.contentLayout.setOnClickListener(View.OnClickListener { if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onItemClick(dnsModels[absoluteAdapterPosition]) })
        }
    }

}

/*
 * Lists VPN entries as rows labelled with country and city, and hands the clicked entry to
 * onVpnSelect.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.VPN
import app.ui.binding.LinearRowBinding

class VpnAdapter(
    private val vpnList: ArrayList<VPN>,
    private val onVpnSelect: (VPN) -> Unit
) : RecyclerView.Adapter<VpnAdapter.VpnHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VpnHolder {
        val binding = LinearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VpnHolder(binding)
    }

    override fun onBindViewHolder(holder: VpnHolder, position: Int) {
        val model = vpnList[position]
        holder.bind(model)
    }

    override fun getItemCount(): Int = vpnList.size

    inner class VpnHolder(private val binding: LinearRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vpn: VPN) {
            // Example: country "A" and city "B" give the label "A (B)".
            binding.titleText.text = vpn.country + " (" + vpn.city + ")"
            // The entry is looked up by the adapter position at click time, not at bind time. A
            // click while the position is NO_POSITION is ignored.
            binding.contentLayout.setOnClickListener { if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onVpnSelect(vpnList[absoluteAdapterPosition]) }
        }
    }
}

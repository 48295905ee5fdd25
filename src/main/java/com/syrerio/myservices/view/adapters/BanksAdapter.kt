/*
 * Lists bank accounts in a RecyclerView, one card per Data entry showing bank name, owner, IBAN
 * and account number. A caller fills the list through addAll, which replaces the whole contents
 * and redraws. Tapping a card opens BankTransferDetailsActivity, passing the package_id given at
 * construction together with the tapped account's id.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrerio.myservices.databinding.ItemBanksBinding
import com.syrerio.myservices.model.banksModel.Data
import com.syrerio.myservices.view.activities.provider.BankTransferDetailsActivity

class BanksAdapter(
    private val context: Context,
    val package_id: String

) : RecyclerView.Adapter<BanksAdapter.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; only addAll changes it.
     */
    private var dataList: ArrayList<Data> = ArrayList()

    var layoutInflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(var binding: ItemBanksBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemBanksBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.binding.tvBankName.text = dataList[position].bank_name
        holder.binding.tvAccountOwnerName.text = dataList[position].account_name
        holder.binding.tvIbanNumber.text = dataList[position].iban_number
        holder.binding.tvAccountNumber.text = dataList[position].account_number

        holder.itemView.setOnClickListener {
            val intent = Intent(context, BankTransferDetailsActivity::class.java)
            intent.putExtra("package_id", package_id)
            intent.putExtra("bank_id", dataList[position].id.toString())
            context.startActivity(intent)
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces rather than appends: old rows are cleared first, and data must be non-null or the
     * !! assertion throws after the clear has already run.
     */
    fun addAll(data: List<Data>?) {
        dataList.clear()
        dataList.addAll(data!!)
        notifyDataSetChanged()

    }

}

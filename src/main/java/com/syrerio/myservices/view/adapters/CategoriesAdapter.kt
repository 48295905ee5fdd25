/*
 * Shows category titles as selectable items and hands each tap to a caller-supplied callback along
 * with the full list and the tapped index. The adapter only renders the selection: a row is
 * highlighted when its index equals selectedPosition, a public field that the adapter itself only
 * resets through chooseAll. addAll replaces the list and redraws every row.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrerio.myservices.databinding.ItemCategoriesBinding
import com.syrerio.myservices.model.spinnerModel.Data

class CategoriesAdapter(
    context: Context,
    private val onClickListenerItem: OnClickListener

) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    private var dataList: ArrayList<Data> = ArrayList()

    /**
     * -1 matches no index, so no row is highlighted; setting it to 2 and redrawing would color
     * only the third row.
     */
    var selectedPosition = -1

    var layoutInflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(var binding: ItemCategoriesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.binding.tvCategory.text = dataList[position].title
        holder.itemView.setOnClickListener {
            onClickListenerItem.onClick(dataList, position)
        }

        // Both branches set colors because a recycled holder keeps the colors of the row it showed
        // before.
        if (selectedPosition == position) {
            holder.binding.rrvCategory.setBorderColor(Color.parseColor("#1B6AE3"))
            holder.binding.tvCategory.setTextColor(Color.parseColor("#1B6AE3"))
        } else {
            holder.binding.rrvCategory.setBorderColor(Color.parseColor("#7D7D7D"))
            holder.binding.tvCategory.setTextColor(Color.parseColor("#7D7D7D"))
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addAll(data: List<Data>?) {
        dataList.clear()
        dataList.addAll(data!!)
        notifyDataSetChanged()

    }

    fun chooseAll() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Wraps a lambda; the list handed to it is the adapter's own dataList object, not a copy.
     */
    class OnClickListener(val clickListener: (data: ArrayList<Data>, position: Int) -> Unit) {
        fun onClick(data: ArrayList<Data>, position: Int) =
            clickListener(data, position)
    }

}

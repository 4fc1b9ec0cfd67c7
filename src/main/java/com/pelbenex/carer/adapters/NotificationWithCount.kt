/*
 * Lists apps with their notification counts, one row per AppsWithNotificationsCount, showing the
 * name, the count text and a Glide-loaded icon. The class is abstract: a subclass supplies
 * onClick, which each row's click handler calls with that row's item.
 */
package com.pelbenex.carer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbenex.carer.databinding.ParentRowBinding
import com.pelbenex.carer.models.AppsWithNotificationsCount
import com.pelbenex.carer.utils.onSingleClick

abstract class NotificationWithCount(
    var mContext: Context,
    val list: List<AppsWithNotificationsCount>
) :
    RecyclerView.Adapter<NotificationWithCount.GroupViewHolder>() {
    var count: Int = 0

    inner class GroupViewHolder(val binding: ParentRowBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {

        val listBinding = ParentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(listBinding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = list[position]
        val listBinding = holder.binding
        listBinding.parentTitle.text = item.appName
        listBinding.parentTitleDetails.text = "${item.count} Notification"
        // Exceptions from starting the Glide load are printed and do not stop the rest of the
        // bind.
        try {
            Glide.with(mContext)
                .load(item.appIcon)
                .into(listBinding.imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The divider is set in both directions on every bind, so a reused holder shows it unless
        // it is bound to the final row.
        listBinding.blckLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        // The lambda captures the item bound at this position, so a click reports this row's model
        // to onClick.
        listBinding.parentClick.onSingleClick {
            onClick(item)
        }
    }

    abstract fun onClick(model: AppsWithNotificationsCount)

    override fun getItemCount() = list.size

}

/*
 * Binds a list of Notification records to rows showing the title, body, app name, time and an app
 * icon loaded through Glide, and shows an inline native ad in some rows. The RecyclerView calls
 * onCreateViewHolder to inflate a row binding, then onBindViewHolder to fill it from list by
 * position. The ad request is made inside that bind step, so each bind of an ad row starts a new
 * load. When the ad arrives, its callback fills that same row's template view.
 */
package com.pelbenex.carer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbenex.carer.R
import com.pelbenex.carer.databinding.LayoutNotificaionItemBinding
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.utils.SharedPref
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class NotificationListAdapter(
    val context: Context,
    val list: List<Notification>
) :
    RecyclerView.Adapter<NotificationListAdapter.NotificationsListHolder>() {

    inner class NotificationsListHolder(val binding: LayoutNotificaionItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    var nativeAd: NativeAd? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsListHolder {
        val binding = LayoutNotificaionItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return NotificationsListHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NotificationsListHolder, position: Int) {
        val item = list[position]
        holder.binding.tvNotificationTitle.text = item.title
        holder.binding.tvDescription.text = item.body
        holder.binding.tvAppName.text = item.appName
        holder.binding.tvDateTime.text = item.notificationTime
        // Hides the divider under the last row; no other row's divider is changed here.
        if (position == itemCount - 1) holder.binding.blckLine.visibility = View.GONE

        // Any exception thrown while starting the Glide load is printed, and the row keeps the
        // text already set.
        try {
            Glide.with(context)
                .load(item.appIcon)
                .into(holder.binding.appIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val layoutBinding = holder.binding

        // Ads show only while the "ads" setting read through SharedPref is true, with true passed
        // as the fallback; otherwise the ad slot is collapsed.
        if (SharedPref.read(context, "ads", true)) {


            val adLoader: AdLoader
            // Picks positions 4, 12, 20 and so on: for position 12, (12 - 4) % 8 is 0. For
            // position 0, Kotlin's remainder gives -4, so rows before index 4 never carry an ad.
            if ((position - 4) % 8 == 0) {
                layoutBinding.nativeAdLayout.visibility = View.VISIBLE

                // The loader uses the ad unit id from the home_native_ad string. Its callback runs
                // after an ad loads, applies a white background style to the template and then
                // gives it the ad.
                adLoader = AdLoader.Builder(
                    context,
                    context.getString(R.string.home_native_ad)
                )
                    .forNativeAd { unifiedNativeAd ->

                        val color = ContextCompat.getColor(context, R.color.white)

                        val styles =
                            NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(ColorDrawable(color)
                                ).build()

                        layoutBinding.nativeAdLayout.setStyles(styles)
                        layoutBinding.nativeAdLayout.setNativeAd(unifiedNativeAd)
                    }
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())

            } else {
                layoutBinding.nativeAdLayout.visibility = View.GONE
            }


        } else {
            layoutBinding.nativeAdLayout.visibility = View.GONE
        }


    }


    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so a holder created for one
     * position is only rebound for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}

/*
 * Binds a list of per-app usage records to rows that show the app name, a shortened usage time, an
 * icon loaded through Glide, and a progress bar that measures usage against a whole day. Each row
 * also has a native ad slot. onBindViewHolder decides for each position whether to show that slot,
 * and if so it starts a new ad request whose callback fills the template in that same row.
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
import com.pelbenex.carer.databinding.AppUsageListItemDesignBinding
import com.pelbenex.carer.interfaces.AppListCallBack
import com.pelbenex.carer.models.AppUsageModel
import com.pelbenex.carer.utils.SharedPref
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class AppUsageAdapter(
    val context: Context,
    val list: List<AppUsageModel>
) :
    RecyclerView.Adapter<AppUsageAdapter.AppsListHolder>() {
    var click: AppListCallBack? = null
    var nativeAd: NativeAd? = null
    /**
     * With 5, the rows at positions 4, 9, 14 and so on (every fifth row) show the ad slot, through
     * the modulo test in onBindViewHolder.
     */
    var itemsPerAd = 5 // Change this to your desired interval

    inner class AppsListHolder(val binding: AppUsageListItemDesignBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Gives every position its own view type, so a holder built for position 3 is only reused for
     * position 3, and per-row state such as ad visibility stays with its row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsListHolder {
        val binding = AppUsageListItemDesignBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return AppsListHolder(binding)
    }

    override fun onBindViewHolder(holder: AppsListHolder, @SuppressLint("RecyclerView") position: Int) {
        val app = list[position]
        holder.binding.tvAppName.setText(app.app_name.toString())
        // A null usage passes null to setText and skips formatTime.
        holder.binding.time.setText(app.usage?.let { formatTime(it) })
        app.app_icon?.let {
            Glide.with(context)
                .load(it)
                .into(holder.binding.expiredKinIcon)
        }

        // 86400 is 24 × 3600, so the bar shows usage as a share of one day: 5400 seconds fills
        // 6.25% of it.
        holder.binding.progressIndicator.max=86400
        val time = app.usage?.split(":")

        // usage must be "H:M:S" with three numeric parts. For example, "01:30:00" gives 1×3600 +
        // 30×60 + 0 = 5400 seconds; no usage gives an empty bar.
        val seconds = time?.let { it[0].toInt()*3600 + it[1].toInt()*60 + it[2].toInt() } ?: 0
        holder.binding.progressIndicator.progress=seconds

        val nativeAdLayout = holder.binding

        // Ads appear only while the "ads" flag read through SharedPref is true; otherwise the slot
        // is hidden.
        if (SharedPref.read(context, "ads", true)) {
            if ((position+1) % itemsPerAd == 0) {
                nativeAdLayout.nativeAdLayout.visibility = View.VISIBLE

                // Each bind of an ad row builds a new loader and sends a new request; the callback
                // runs once an ad has loaded, gives the template a white background and hands it
                // the ad.
                val adLoader: AdLoader.Builder =
                    AdLoader.Builder(context, context.getString(R.string.home_native_ad))
                val adLoader1: AdLoader = adLoader.forNativeAd { ad ->
                    // Show the ad.

                    val backgroundColor = ContextCompat.getColor(context, R.color.white)

                    val styles =
                        NativeTemplateStyle.Builder().withMainBackgroundColor(
                            ColorDrawable(backgroundColor)
                        ).build()
                    val template = nativeAdLayout.nativeAdLayout
                    template.setStyles(styles)
                    template.setNativeAd(ad)

                }.build()

                adLoader1.loadAd(AdRequest.Builder().build())
            } else {
                nativeAdLayout.nativeAdLayout.visibility = View.GONE
            }


        } else {
            nativeAdLayout.nativeAdLayout.visibility = View.GONE
        }
    }

    /**
     * Needs "H:M:S" with three integer parts, because toInt throws on anything else. The hour is
     * dropped when it is zero: "00:05:07" becomes "05:07", while "01:30:00" stays as it is.
     */
    private fun formatTime(time: String): String {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val seconds = parts[2].toInt()


        return if (hours == 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Stores the given ad and makes every row rebind.
     */
    fun setData(ad: NativeAd?) {
        this.nativeAd = ad
        notifyDataSetChanged()
    }

}

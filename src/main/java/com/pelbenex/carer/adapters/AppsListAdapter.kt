/*
 * Binds a list of KinApp entries to rows with a name, an icon loaded through Glide, a divider and
 * a switch that marks the app as watched. Flipping the switch writes 1 or 0 into that KinApp's
 * watch field and passes the changed object to the click callback, so the list objects themselves
 * hold the new state. When the "ads" flag is on, every itemsPerAd-th row also requests and shows a
 * native ad.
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
import com.pelbenex.carer.databinding.LayoutSingleAppBinding
import com.pelbenex.carer.interfaces.AppListCallBack
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.Utilities
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class AppsListAdapter(
    val context: Context,
    val list: List<KinApp>
) :
    RecyclerView.Adapter<AppsListAdapter.AppsListHolder>() {
    var click: AppListCallBack? = null
    /**
     * With 15, the rows at positions 14, 29, 44 and so on show the ad slot.
     */
    var itemsPerAd = 15 // Change this to your desired interval
    var nativeAd: NativeAd? = null

    inner class AppsListHolder(val binding: LayoutSingleAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position keeps each holder tied to a single row, so the hidden divider and
     * the ad slot stay with their own row when views are recycled.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsListHolder {
        val binding = LayoutSingleAppBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return AppsListHolder(binding)
    }

    override fun onBindViewHolder(holder: AppsListHolder, @SuppressLint("RecyclerView") position: Int) {
        val app = list[position]
        holder.binding.tvName.setText(app.name)

        // Only the last row hides its divider; with 10 items, that is position 9.
        if (position == itemCount - 1) {
            holder.binding.blckLine.visibility = View.GONE
        }
        try {
            // The switch shows as on only when watch equals 1; null, 0 or any other value shows as
            // off.
            holder.binding.switchButton.isChecked = app.watch != null && app.watch == 1

            // Each toggle changes the shared KinApp and then calls click. When click is null, only
            // the model changes.
            holder.binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){app.watch = 1}
                else{
                    app.watch = 0
                }

               click?.onClick(app)
            }
        } catch (e :Exception){
            e.printStackTrace()
        }


        try {
            Utilities.convertToReadableSize(app.size!!)
        }catch (e: Exception){
            e.printStackTrace()
        }

        // The placeholder drawable is shown until the icon loads; an exception thrown while the
        // load is being set up is printed, not passed on.
        try {
             Glide.with(context)
                .load(app.icon)
                .placeholder(R.drawable.kin_app_icon)
                .into(holder.binding.kinIcon)
        }catch (e :Exception){
            e.printStackTrace()
        }

        val nativeAdLayout = holder.binding

        // The slot is shown and a new ad request starts for this bind only when the flag is on and
        // (position + 1) divides evenly by itemsPerAd. Every other case hides the slot.
        if (SharedPref.read(context, "ads", true)) {
            if ((position+1) % itemsPerAd == 0) {
                nativeAdLayout.nativeAdLayout.visibility = View.VISIBLE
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


        } else{
            nativeAdLayout.nativeAdLayout.visibility = View.GONE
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

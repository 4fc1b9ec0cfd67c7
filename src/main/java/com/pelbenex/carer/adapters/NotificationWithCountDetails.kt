/*
 * Shows the notifications of one app, with the app's name and icon given once to the constructor
 * and repeated in every row next to each notification's title, time and body. onBindViewHolder
 * fills the row and routes row clicks to the optional click callback. For positions 4, 12, 20 and
 * so on, it also requests a native ad that fills the row's template view when it loads. setData
 * stores a NativeAd and forces a full rebind.
 */
package com.pelbenex.carer.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbenex.carer.R
import com.pelbenex.carer.databinding.ChildRowBinding
import com.pelbenex.carer.interfaces.NotificationDetailsCallBack
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.onSingleClick
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class NotificationWithCountDetails(var mContext: Context, val list: List<Notification>,
    val appIcon : String?, val appName: String):
    RecyclerView.Adapter<NotificationWithCountDetails.ViewHolder>() {

      class ViewHolder(val binding: ChildRowBinding): RecyclerView.ViewHolder(binding.root)
     /**
      * Set by the owner after construction; while it is null, row clicks do nothing.
      */
     var click : NotificationDetailsCallBack? = null

    var nativeAd: NativeAd? = null
    var itemsPerAd = 10



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bindingList =
            ChildRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bindingList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val listBinding = holder.binding
        listBinding.childTitle.text = item.title
        listBinding.time.text = item.notificationTime
        listBinding.details.text = item.body
        listBinding.parentTitle.text= appName
        try {
            // Every row loads the same appIcon, which may be null. Exceptions from starting the
            // load are printed.
            Glide.with(mContext)
                .load(appIcon)
                .into(listBinding.appIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set in both directions on each bind, so only the final row lacks the divider, even after
        // holders are reused.
        listBinding.blckLine.visibility = if(position == itemCount - 1) View.GONE else View.VISIBLE

        // The callback receives no position or item, so this call alone does not tell the receiver
        // which row was tapped.
        listBinding.viewClick.onSingleClick {
            click?.onClick()
        }

        // When the "ads" setting is false, or the row is not an ad position, the ad slot is set to
        // GONE.
        if (SharedPref.read(mContext, "ads", true)) {


            val adLoader: AdLoader
            // Same spacing as the main notification list: (position - 4) % 8 is 0 at 4, 12 and 20.
            // At position 2, Kotlin's remainder is -2, so that row gets no ad.
            if ((position - 4) % 8 == 0) {
                listBinding.nativeAdLayout.visibility = View.VISIBLE

                // A fresh loader and request are built on each bind of an ad row, so rebinding
                // that row starts another load. The callback writes into the listBinding captured
                // here.
                adLoader = AdLoader.Builder(
                    mContext,
                    mContext.getString(R.string.home_native_ad)
                )
                    .forNativeAd { unifiedNativeAd ->

                        val color = ContextCompat.getColor(mContext, R.color.white)

                        val styles =
                            NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(ColorDrawable(color)
                                ).build()

                        listBinding.nativeAdLayout.setStyles(styles)
                        listBinding.nativeAdLayout.setNativeAd(unifiedNativeAd)
                    }
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())

            } else {
                listBinding.nativeAdLayout.visibility = View.GONE
            }


        } else {
            listBinding.nativeAdLayout.visibility = View.GONE
        }


    }

    override fun getItemCount() = list.size

    fun setData(nativeAd1: NativeAd?) {
        nativeAd = nativeAd1
        // notifyDataSetChanged rebinds every visible row, which also starts new ad loads for any
        // visible ad positions.
        notifyDataSetChanged()

    }



}

/*
 * Binds a list of Kin entries to rows that show a name, battery level, online status and a
 * divider; a subclass decides what a row tap does by implementing the abstract callbacks. The
 * entry whose id is 1 is always drawn in the active style. Every other entry is drawn in either
 * the expired style or the active style, depending on isSubscriptionExpired. In the active style,
 * the battery text and icon come from deviceBattery, a missing pushToken then replaces them with
 * an idle warning, and the online icon shows only when online is true.
 */
package com.pelbenex.carer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelbenex.carer.R
import com.pelbenex.carer.databinding.LayoutSingleUserBinding
import com.pelbenex.carer.models.Kin

/**
 * isSubscriptionExpired is read only while rows are bound, so after it changes, the caller has to
 * trigger a rebind for the visible rows to show the new value.
 */
abstract class KinListAdapter(
    val context: Context,
    val list: List<Kin>,
    var isSubscriptionExpired: Boolean
) :
    RecyclerView.Adapter<KinListAdapter.KinListHolder>() {

    inner class KinListHolder(val binding: LayoutSingleUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called with that row's Kin when the row is tapped, in either style.
     */
    abstract fun onClick(kin :Kin)

    abstract fun onUpgradeClick(kin :Kin)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KinListHolder {
        val binding = LayoutSingleUserBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return KinListHolder(binding)
    }

    override fun onBindViewHolder(holder: KinListHolder, position: Int) {
        val kin = list[position]

        // The entry with id 1 skips the expiry check and always takes the active layout in the
        // else branch below.
        if (kin.id != 1) {

            // Expired rows show the expiry label and the expired layout, and the name is written
            // into both name views.
            if (isSubscriptionExpired) {
                holder.binding.tvExp.visibility = View.VISIBLE

                holder.binding.subscriptionExpiredLayout.visibility = View.VISIBLE

                    holder.binding.expiredTvName.text = kin.name
                holder.binding.tvName.text = kin.name

                // Hides the divider only under the last row: with 4 entries, that is position 3.
                holder.binding.blckLine.visibility =
                    if (position == itemCount - 1) View.GONE else View.VISIBLE
                holder.binding.subscriptionLayout.setOnClickListener {
                    onClick(kin)
                }

            } else {
                holder.binding.subscriptionLayout.visibility = View.VISIBLE
                holder.binding.ivOnlineStatus.visibility = View.VISIBLE
                holder.binding.ivBattery.visibility = View.VISIBLE
                holder.binding.tvDeviceBattery.visibility = View.VISIBLE
                holder.binding.tvExp.visibility = View.GONE

                holder.binding.tvName.text = kin.name
                holder.binding.blckLine.visibility =
                    if (position == itemCount - 1) View.GONE else View.VISIBLE

                // A known level is shown as, for example, "42%", with the icon chosen by
                // getBatteryIcon from the value converted with toInt(). A null level shows
                // "Unknown" with the unknown-battery icon.
                val battery = kin.deviceBattery
                if (battery != null) {
                    holder.binding.tvDeviceBattery.text = "$battery%"
                    holder.binding.ivBattery.setImageDrawable(
                        context.getDrawable(
                            getBatteryIcon(
                                battery.toInt()
                            )
                        )
                    )
                } else {
                    holder.binding.tvDeviceBattery.text = "Unknown"
                    holder.binding.ivBattery.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_baseline_battery_unknown_24
                        )
                    )

                }

                // Runs after the battery block, so a missing push token replaces its text and icon
                // with "Idle " and a warning, whatever the battery value is.
                if (kin.pushToken == null) {
                    holder.binding.tvDeviceBattery.text = "Idle "
                    holder.binding.ivBattery.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_baseline_warning_amber_24
                        )
                    )
                }


                // online is compared with true, so both false and null hide the status icon.
                if (kin.online == true) {
                    holder.binding.ivOnlineStatus.visibility = View.VISIBLE
                    holder.binding.ivOnlineStatus.setImageDrawable(
                        context.getDrawable(
                            R.drawable.baseline_online_24
                        )
                    )
                } else {
                    holder.binding.ivOnlineStatus.visibility = View.GONE
                }


                holder.binding.subscriptionLayout.setOnClickListener {
                    onClick(kin)
                }


            }


        } else {
            // Shows the active layout and hides the expired one, then sets the battery text, the
            // push-token override, the online icon and the tap handler in the same way as the
            // active style above.
            holder.binding.subscriptionLayout.visibility = View.VISIBLE
            holder.binding.subscriptionExpiredLayout.visibility = View.GONE

            holder.binding.tvName.text = kin.name
            holder.binding.blckLine.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE

            val battery = kin.deviceBattery
            if (battery != null) {
                holder.binding.tvDeviceBattery.text = "$battery%"
                holder.binding.ivBattery.setImageDrawable(
                    context.getDrawable(
                        getBatteryIcon(
                            battery.toInt()
                        )
                    )
                )
            } else {
                holder.binding.tvDeviceBattery.text = "Unknown"
                holder.binding.ivBattery.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_baseline_battery_unknown_24
                    )
                )
            }
            if (kin.pushToken == null) {
                holder.binding.tvDeviceBattery.text = "Idle "
                holder.binding.ivBattery.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_baseline_warning_amber_24
                    )
                )
            }


            if (kin.online == true) {
                holder.binding.ivOnlineStatus.visibility = View.VISIBLE
                holder.binding.ivOnlineStatus.setImageDrawable(
                    context.getDrawable(
                        R.drawable.baseline_online_24
                    )
                )
            } else {
                holder.binding.ivOnlineStatus.visibility = View.GONE
            }



            holder.binding.subscriptionLayout.setOnClickListener {
                onClick(kin)
            }


        }
    }



    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Maps a percentage to one of eight icons by range: 4 gives the empty icon, 42 the 3-bar icon,
     * and 97 or above the full icon. A value below 0 falls to else and also gets the full icon.
     */
    private fun getBatteryIcon(batteryLevel: Int): Int {
        return when {
            batteryLevel in 0..4 -> R.drawable.ic_baseline_battery_0_bar_24
            batteryLevel in 5..20 -> R.drawable.ic_baseline_battery_1_bar_24
            batteryLevel in 21..35 -> R.drawable.ic_baseline_battery_2_bar_24
            batteryLevel in 36..50 -> R.drawable.ic_baseline_battery_3_bar_24
            batteryLevel in 51..65 -> R.drawable.ic_baseline_battery_4_bar_24
            batteryLevel in 66..80 -> R.drawable.ic_baseline_battery_5_bar_24
            batteryLevel in 81..96 -> R.drawable.ic_baseline_battery_6_bar_24
            batteryLevel >= 97 -> R.drawable.ic_baseline_battery_full_24
            else -> R.drawable.ic_baseline_battery_full_24
        }
    }

}

/*
 * Shows one kin's settings as a single-row RecyclerView list and turns taps on the row's sections
 * into calls to abstract hooks that a subclass implements. onCreateViewHolder inflates the row
 * binding. onBindViewHolder fills the name and device text from the kin field and sets every click
 * listener. Whether kin.pushToken is set decides if taps reach the hooks or only show a toast. The
 * listeners read the var kin when tapped, so replacing it changes what later taps act on, but the
 * text changes only on the next bind.
 */
package com.pelbenex.carer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelbenex.carer.databinding.ListItemSettingBinding
import com.pelbenex.carer.models.Kin

/**
 * Subclasses supply the click handlers, and context is used both to inflate the row and to show
 * toasts.
 */
abstract class SettingListAdapter(
    val context: Context,
    var kin: Kin,
) : RecyclerView.Adapter<SettingListAdapter.UsersListHolder>() {

    /**
     * Each id hook receives kin.id taken with !!, so kin.id must be non-null whenever a wired row
     * is tapped; only onDeleteClick receives the whole Kin.
     */
    abstract fun onClickUser(kinId: Int)
    abstract fun onClickKinAppUsage(kinId: Int)
    abstract fun onClickProfileKin(kinId: Int)
    abstract fun onDeleteClick(kin: Kin)
    abstract fun onNotificationClick(kinId: Int)
    abstract fun onSyncClick(kinId: Int)
    abstract fun onPingClick(kinId: Int)
    abstract fun onLocationClick(kinId: Int)


    inner class UsersListHolder(val binding: ListItemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersListHolder {
        val binding = ListItemSettingBinding.inflate(LayoutInflater.from(context), parent, false)
        return UsersListHolder(binding)
    }

    override fun onBindViewHolder(holder: UsersListHolder, position: Int) {
        holder.binding.apply {
            tvKinName.text = kin.name
            // Null device fields fall back to placeholder words, so manufacturer "samsung" with a
            // null model gives "SAMSUNG > Model".
            tvKinDesc.text = StringBuilder().append(kin.deviceManufacturer?.uppercase() ?: "Manufacturer").append(" > ")
                .append(kin.deviceModel?.uppercase() ?: "Model").toString()
        }

        // A null pushToken is taken to mean the kin no longer has the app, so actions aimed at the
        // other device show a toast instead.
        if (kin.pushToken != null) {
            holder.binding.rlApps.setOnClickListener {
                onClickUser(kin.id!!)
            }
            holder.binding.rlAppUsage.setOnClickListener {
                onClickKinAppUsage(kin.id!!)
            }
            holder.binding.rlKin.setOnClickListener {
                onClickProfileKin(kin.id!!)
            }
            holder.binding.rlNotifications.setOnClickListener {
                onNotificationClick(kin.id!!)
            }
            holder.binding.rlSync.setOnClickListener {
                onSyncClick(kin.id!!)
            }
            holder.binding.rlPing.setOnClickListener {
                onPingClick(kin.id!!)
            }
            // These rows only show a placeholder notice in this branch, and the locations listener
            // is replaced further down.
            holder.binding.rlScreenLock.setOnClickListener {
                Toast.makeText(context,"Up-Coming", Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlBattery.setOnClickListener {
                Toast.makeText(context,"Up-Coming", Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlLocations.setOnClickListener {
                Toast.makeText(context,"Up-Coming", Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlAbout.setOnClickListener {
                Toast.makeText(context,"Up-Coming", Toast.LENGTH_SHORT).show()
            }

        } else {
            holder.binding.rlApps.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlAppUsage.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlKin.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlNotifications.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlSync.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlPing.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlScreenLock.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlBattery.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
            holder.binding.rlAbout.setOnClickListener {
                Toast.makeText(context,"Your kin has uninstalled the app." , Toast.LENGTH_SHORT).show()
            }
        }
        // This runs after the if/else, and setOnClickListener replaces the listener set above, so
        // the locations row calls onLocationClick whether or not pushToken is set.
        holder.binding.rlLocations.setOnClickListener {
            onLocationClick(kin.id!!)
        }
        // Delete is wired the same way for both branches and passes the whole kin.
        holder.binding.btnDelete.setOnClickListener {
            onDeleteClick(kin)
        }

    }

    /**
     * There is exactly one row, for the single kin, and position is never read when binding.
     */
    override fun getItemCount(): Int {
        return 1
    }

}

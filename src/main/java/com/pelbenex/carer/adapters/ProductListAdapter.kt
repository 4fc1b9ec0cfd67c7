/*
 * Shows billing products as selectable cards and highlights one card as chosen. The adapter owns
 * selectedItemPosition, and every holder reads and writes that shared field while binding. Tapping
 * a card records its position and calls notifyDataSetChanged so every row rebinds against the new
 * selection. It then passes the SkuDetails to onBuyClick. bind picks the text colours, background
 * and radio state from whether the holder's position equals the selection.
 */
package com.pelbenex.carer.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.pelbenex.carer.R

class ProductListAdapter(
    private val products: List<SkuDetails>,
    private val onBuyClick: (SkuDetails) -> Unit
) :
    RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    /**
     * Indexes into products; the starting value of 0 highlights the first card before the user
     * taps anything.
     */
    private var selectedItemPosition: Int = 0

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val layoutProduct = itemView.findViewById<ConstraintLayout>(R.id.cvProduct)
        private val nameTextView = itemView.findViewById<TextView>(R.id.textProduct)
        private val priceTextView = itemView.findViewById<TextView>(R.id.textPrice)
        private val descriptionTextView = itemView.findViewById<TextView>(R.id.textDescription)
        private val radioButton = itemView.findViewById<AppCompatRadioButton>(R.id.radioButton)
        private val productCard = itemView.findViewById<CardView>(R.id.cardViewProduct)

        fun bind(
            product: SkuDetails,
            onBuyClick: (SkuDetails) -> Unit,
            productListAdapter: ProductListAdapter
        ) {
            // Product titles from the billing library carry the app name in parentheses. This
            // removes that exact text wherever it appears; any other title passes through
            // unchanged.
            val name = product.title.replace( "(PelbeNex - Parental Control)","")

            // Bind the product data to the views
            nameTextView.text = name
            descriptionTextView.text = product.description
            // For example, a price of "$4.99" with code "USD" shows as "$4.99 USD".
            priceTextView.text = "${product.price} ${product.priceCurrencyCode}"

            // Order matters here. The selection is stored and a rebind is requested before the
            // callback runs, so the highlight change is already queued when onBuyClick starts.
            productCard.setOnClickListener {
                selectedItemPosition = adapterPosition
                productListAdapter.notifyDataSetChanged()
                onBuyClick(product)
                // Handle the buy button click event
            }

            val white = ContextCompat.getColor(layoutProduct.context, R.color.white)
            val black = ContextCompat.getColor(layoutProduct.context, R.color.black)
            val purple = ContextCompat.getColor(layoutProduct.context, R.color.light_purple)
            val blue = ContextCompat.getColor(layoutProduct.context, R.color.blue)

            val colorPurple = ColorStateList.valueOf(purple)
            val colorBlue = ColorStateList.valueOf(blue)

            // During onBindViewHolder, adapterPosition equals the position being bound, so this
            // compares the row with the stored selection.
            when (adapterPosition) {
                selectedItemPosition -> {
                    radioButton.isChecked = true
                    radioButton.visibility = View.VISIBLE
                    nameTextView.setTextColor(white)
                    priceTextView.setTextColor(white)
                    descriptionTextView.setTextColor(white)
                    // The gradient drawable brings its own colours, so any tint left over from an
                    // unselected state is cleared first.
                    layoutProduct.backgroundTintList = null
                    layoutProduct.background = ContextCompat.getDrawable(layoutProduct.context, R.drawable.rounded_gradient_bg)
                }
                else -> {
                    radioButton.isChecked = false
                    radioButton.visibility = View.INVISIBLE
                    nameTextView.setTextColor(black)
                    priceTextView.setTextColor(black)
                    descriptionTextView.setTextColor(black)
                    layoutProduct.background = ContextCompat.getDrawable(layoutProduct.context, R.drawable.rounded_bg_stroked)
                    // Only positions 1 and 2 get a tint; any other unselected row keeps whatever
                    // tint its view already had. For example, after a tap on row 2, row 0 gets the
                    // stroked background with its earlier null tint, row 1 is tinted purple and
                    // row 2 switches to the gradient.
                    when (adapterPosition) {
                        1 -> layoutProduct.backgroundTintList = colorPurple
                        2 -> layoutProduct.backgroundTintList = colorBlue
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Inflate the layout for a single product item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The adapter passes itself so the holder's click handler can call notifyDataSetChanged on
        // it.
        holder.bind(products[position], onBuyClick, this)
    }

    override fun getItemCount(): Int = products.size
}

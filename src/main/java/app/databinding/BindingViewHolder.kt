/*
 * RecyclerView holder whose item view is the data binding's root.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<V : ViewDataBinding>(
    val binding: V
) : RecyclerView.ViewHolder(
    binding.root
)

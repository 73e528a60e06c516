/*
 * A generic RecyclerView adapter whose behaviour comes entirely from lambdas passed to its
 * constructor. One lambda creates the item binding and one binds an item; optional ones handle
 * payload binds, attach events, view types, clicks and long clicks. Items live in a single mutable
 * list that the add, remove, set and update methods edit. The AndNotify variants refresh the list
 * afterwards, while plain addData changes the list without notifying and leaves that to the
 * caller.
 */
package com.common.support.majlis.ui.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.ui.widget.unifiedClick

open class CommonAdapter<T: Any, V: ViewBinding>(
    private val onCreateViewBinding: (parent: ViewGroup, viewType: Int) -> V,
    private val onBindViewHolder: (holder: ViewHolder<V>, item: T, position: Int) -> Unit,
    private val onBindViewHolderWithPayloads: ((holder: ViewHolder<V>, item: T, position: Int, payloads: List<Any>) -> Boolean)? = null,
    private val onViewAttachedToWindow: ((holder: ViewHolder<V>) -> Unit)? = null,
    private val getItemViewType: ((position: Int, datList: List<T>) -> Int)? = null,
    private val onItemClick: ((view: View, item: T, position: Int) -> Unit)? = null,
    private val onItemLongClick: ((view: View, item: T, position: Int) -> Boolean)? = null,
    private val onItemClickDelayTime: Long = 500L
): RecyclerView.Adapter<CommonAdapter.ViewHolder<V>>() {

    /**
     * Keeps the binding so the bind callbacks can reach the item's views.
     */
    class ViewHolder<V : ViewBinding>(val itemBinding: V) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * The JvmName annotations rename the getters, which would otherwise clash on the JVM with
     * getData and getDataList below.
     */
    @get:JvmName("dataListProperty")
    protected val dataList = mutableListOf<T>()

    /** The items shown, in order. */
    @get:JvmName("dataProperty")
    val data: List<T>
        get() = dataList

    fun addData(data: T) {
        dataList.add(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addDataAndNotify(data: T) {
        addData(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAtAndNotify(index: Int) {
        // An invalid index makes removeAt throw IndexOutOfBoundsException, unlike
        // updateItemAndNotify.
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeDataAndNotify(data: T) {
        // Only the first equal item is removed. If none matches, the list is unchanged but a full
        // refresh still happens.
        dataList.remove(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataAndNotify(dataList: List<T>) {
        // The elements are copied into the adapter's own list, so later edits to the passed list
        // do not affect it.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun updateItemAndNotify(index: Int, item: T) {
        // An out-of-range index is ignored. For example, index 3 on a 3-item list returns without
        // any change.
        if(index<0 || dataList.size<=index) return
        dataList[index] = item
        notifyItemChanged(index)
    }

    fun addData(dataList: List<T>) {
        this.dataList.addAll(dataList)

    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<V> {
        return ViewHolder(onCreateViewBinding(parent, viewType))
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<V>) {
        super.onViewAttachedToWindow(holder)
        onViewAttachedToWindow?.invoke(holder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addDataAndNotify(dataList: List<T>) {
        addData(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder<V>,
        position: Int
    ) {
        onBindViewHolder(holder, dataList[position], position)
        // Listeners are set again on every bind because holders are recycled. Each listener reads
        // dataList[position] when clicked, using the position captured at bind time.
        onItemClick?.let {
            holder.itemBinding.root.unifiedClick(
                delay = onItemClickDelayTime
            ) { view ->
                it(view, dataList[position], position)
            }
        }

        onItemLongClick?.let {
            // The callback's Boolean is handed back to Android, so returning true consumes the
            // long press.
            holder.itemBinding.root.setOnLongClickListener { view ->
                it(view, dataList[position], position)
            }
        }
    }



    override fun onBindViewHolder(
        holder: ViewHolder<V>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A callback returning true means it handled the payloads. With false or no callback, the
        // base class runs, and it calls the two-argument bind.
        if(onBindViewHolderWithPayloads?.invoke(holder, dataList[position], position, payloads.toList()) == true) return
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Both getters return the live mutable list, and editing it directly bypasses any
     * notification.
     */
    fun getData() = dataList

    fun getDataList() = dataList

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Without a view-type callback the base class returns 0 for every position, so all items
        // share one view type.
        return getItemViewType?.let {
            it(position, dataList)
        }?:let {
            super.getItemViewType(position)
        }
    }
}

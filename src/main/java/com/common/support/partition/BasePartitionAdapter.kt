package com.common.support.partition

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter made of partitions: each bean of [data] gets the partition that
 * [createPartition] makes for it, and that partition makes, binds and sizes its items.
 * Setting [data] dispatches the changes found by [diffCallback]; when items arrive at the top,
 * [keepFirstItemPosition] is called so that the list can show them.
 */
abstract class BasePartitionAdapter<T : IPartitionBean>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val keepFirstItemPosition: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val partitions = mutableListOf<BasePartition<T>>()

    // The partition of each adapter position
    private val itemPartitions = mutableListOf<BasePartition<T>>()

    // The partition that makes the holders of each view type
    private val viewTypeOwners = SparseArray<BasePartition<T>>()

    val partitionList: List<BasePartition<T>>
        get() = partitions

    var data: List<T> = emptyList()
        set(value) {
            val old = field
            val new = value.toList()
            val oneItemEachBefore = isOneItemEach(old)
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                    diffCallback.areItemsTheSame(old[oldPos], new[newPos])

                override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                    diffCallback.areContentsTheSame(old[oldPos], new[newPos])

                override fun getChangePayload(oldPos: Int, newPos: Int) =
                    diffCallback.getChangePayload(old[oldPos], new[newPos])
            })
            field = new
            buildPartitions()
            if (oneItemEachBefore && isOneItemEach(new)) {
                // Bean positions are adapter positions, so the bean diff applies to the items
                diff.dispatchUpdatesTo(updateCallback)
            } else {
                notifyDataSetChanged()
            }
        }

    private val updateCallback = object : ListUpdateCallback {
        private val adapterCallback = AdapterListUpdateCallback(this@BasePartitionAdapter)

        override fun onInserted(position: Int, count: Int) {
            adapterCallback.onInserted(position, count)
            if (position == 0) keepFirstItemPosition()
        }

        override fun onRemoved(position: Int, count: Int) = adapterCallback.onRemoved(position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapterCallback.onMoved(fromPosition, toPosition)
            if (toPosition == 0) keepFirstItemPosition()
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            adapterCallback.onChanged(position, count, payload)
    }

    /** The partition for [entity], or null when the bean has none (it is then not shown). */
    abstract fun createPartition(entity: T): BasePartition<T>?

    /** The grid span of an item whose partition gives none. */
    open fun defaultSpanSize(position: Int): Int = 1

    fun getPartition(index: Int): BasePartition<T> = partitions[index]

    /** Removes the bean at [position] of [data] and its partition. */
    fun removePartition(position: Int) {
        if (position !in data.indices) return
        data = data.toMutableList().apply { removeAt(position) }
    }

    /** Puts [entity] at [position] of [data]; its partition is bound again if it changed. */
    fun updatePartition(entity: T, position: Int) {
        if (position !in data.indices) return
        data = data.toMutableList().apply { set(position, entity) }
    }

    private fun isOneItemEach(list: List<T>) =
        partitions.size == list.size && partitions.all { it.itemCount() == 1 }

    private fun buildPartitions() {
        partitions.clear()
        itemPartitions.clear()
        data.forEachIndexed { index, entity ->
            val partition = createPartition(entity) ?: return@forEachIndexed
            partition.bind(entity, index, entity.partitionType)
            partitions.add(partition)
            repeat(partition.itemCount()) { itemPartitions.add(partition) }
        }
    }

    override fun getItemCount(): Int = itemPartitions.size

    override fun getItemViewType(position: Int): Int {
        val partition = itemPartitions[position]
        val viewType = partition.getItemViewTypeBean(position).itemViewType
        viewTypeOwners.put(viewType, partition)
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val partition = viewTypeOwners.get(viewType)
            ?: throw IllegalStateException("No partition for view type $viewType")
        return partition.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val partition = itemPartitions[position]
        if (holder.isRecyclable && !partition.getItemViewTypeBean(position).isRepeat) {
            // The holder belongs to this partition: keep it out of the shared pool
            holder.setIsRecyclable(false)
        }
        partition.onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val span = itemPartitions.getOrNull(position)?.getSpanSize(position) ?: 0
                return if (span > 0) span else defaultSpanSize(position)
            }
        }
    }
}

/*
 * Tests that a partitioning RecyclerView adapter builds one partition per bean, chosen by the
 * bean's partition type, and routes item view types, grid spans and binding through those
 * partitions. A shared adapter makes a TypePartition for types 1 and 2 and none for any other
 * type. Each test attaches it to a RecyclerView or an observer, sets its data list, then checks
 * positions, view types, span sizes, holder recyclability and the change events that updates
 * produce. The keepFirstItemPosition callback only counts how often the adapter asks for it.
 */
package com.common.support.partition

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePartitionAdapterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The diff treats two beans as the same item when their ids match, and as unchanged only when
     * both id and type match, since the data class compares both.
     */
    private data class Bean(val id: Int, private val type: Int) : IPartitionBean {
        override fun getPartitionType() = type
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The partition's positionType becomes the item view type, so type-1 and type-2 beans get view
     * types 1 and 2. The repeat flag becomes isRepeat, which the first test ties to whether
     * holders stay recyclable.
     */
    private class TypePartition(context: android.content.Context, private val span: Int, private val repeat: Boolean) :
        BasePartition<Bean>(context) {
        /**
         * Positions passed to onBindViewHolder, in call order, so a test can see which partition
         * did the binding.
         */
        val bound = mutableListOf<Int>()
        override fun getItemViewTypeBean(position: Int) = ItemViewTypeBean().apply {
            itemViewType = positionType
            isRepeat = repeat
        }
        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(FrameLayout(context))
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bound.add(position)
        }
        /**
         * For the type-1 partition this is 5, which the grid lookup reports at position 2.
         */
        override fun getSpanSize(position: Int) = span
    }

    /**
     * Raised by the adapter's keepFirstItemPosition callback. JUnit makes a new test instance per
     * method, so it starts at 0 in each test, as does the adapter.
     */
    private var scrolledToTop = 0

    private val adapter = object : BasePartitionAdapter<Bean>(
        diffCallback = object : DiffUtil.ItemCallback<Bean>() {
            override fun areItemsTheSame(oldItem: Bean, newItem: Bean) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Bean, newItem: Bean) = oldItem == newItem
        },
        keepFirstItemPosition = { scrolledToTop++ }
    ) {
        // Type 7 and any other unlisted type return null, and such a bean is not shown.
        override fun createPartition(entity: Bean): BasePartition<Bean>? = when (entity.getPartitionType()) {
            1 -> TypePartition(app, 5, true)
            2 -> TypePartition(app, 0, false) // takes the adapter's default span
            else -> null
        }
        // 10 matches the grid's span count, so an item on the default span fills a whole row.
        override fun defaultSpanSize(position: Int) = 10
    }

    @Test
    fun eachBeanGetsItsPartitionTypeAndSpan() {
        val recycler = RecyclerView(app)
        recycler.layoutManager = GridLayoutManager(app, 10)
        recycler.adapter = adapter
        // Position 0 holds a type-2 bean, and positions 1 and 2 hold type-1 beans.
        adapter.data = listOf(Bean(1, 2), Bean(2, 1), Bean(3, 1))

        assertEquals(3, adapter.itemCount)
        // Each partition's position equals its bean's index in data.
        assertEquals(listOf(0, 1, 2), adapter.partitionList.map { it.position })
        assertEquals(2, adapter.getPartition(0).positionType)
        assertEquals(1, adapter.getItemViewType(1))
        val lookup = (recycler.layoutManager as GridLayoutManager).spanSizeLookup
        // Position 0 is the type-2 partition with span 0, so the lookup falls back to the default
        // 10. Position 2 is type 1 and gives its own 5.
        assertEquals(10, lookup.getSpanSize(0))
        assertEquals(5, lookup.getSpanSize(2))

        // a holder of a type that is not repeated stays with its partition
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Type 2 has isRepeat false, so its holder is marked non-recyclable. The type-1 holder
        // below, with isRepeat true, stays recyclable.
        assertFalse(holder.isRecyclable)
        assertEquals(listOf(0), (adapter.getPartition(0) as TypePartition).bound)
        val roomHolder = adapter.createViewHolder(recycler, adapter.getItemViewType(1))
        adapter.bindViewHolder(roomHolder, 1)
        assertTrue(roomHolder.isRecyclable)
    }

    @Test
    fun updatesGoThroughTheDiff() {
        // The observer is registered before any data is set, so the first list's insert is the
        // first event recorded.
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "change $positionStart $itemCount" }
        })
        adapter.data = listOf(Bean(1, 1), Bean(2, 1))
        // Setting the first list asks once to keep the first item in view.
        assertEquals(1, scrolledToTop)

        // Removing a partition also drops its bean from data.
        adapter.removePartition(0)
        assertEquals(listOf(Bean(2, 1)), adapter.data)
        // Same id 2 with a new type: the diff sees the same item with new contents and reports a
        // change at 0.
        adapter.updatePartition(Bean(2, 2), 0)
        adapter.data = adapter.data + Bean(9, 7) // no partition for type 7: the bean is not shown
        assertEquals(1, adapter.itemCount)
        // In order: the first list inserts 2 at 0, the removal removes 1 at 0, and the type update
        // changes 1 at 0. Only the first three events are checked.
        assertEquals(listOf("insert 0 2", "remove 0 1", "change 0 1"), events.take(3))
        // Neither the removal, the update nor the later data set asks for the first item again.
        assertEquals(1, scrolledToTop)
    }
}

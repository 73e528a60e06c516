// Stand-in for the SDK's chat server: what the user area keeps beside ChatStore (which keeps the
// users and their balances): each user's profile as edited, privacy, red dots, VIP, a frozen balance,
// the store's goods and each user's bag, wallet records, the goods sold through Google Play and the
// orders for them, and feedback. Nothing is made up: the store's and the Play goods, the exchange
// ratio, VIP levels, name changes, red dots and frozen balances are all put in by a test's own call,
// or by the start from goods.tsv.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Goods
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FeedBack
import com.common.support.majlis.core.protobuf.HttpRoomProto.ConsumeLog
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipLevelRightsItem
import java.util.UUID

class UserState {

    /** A user's profile and settings; starts from the user's login data. */
    class Profile(
        var name: String,
        var sex: Int,
        var avatar: String,
        var countryId: Int,
        var introduction: String,
    ) {
        var birthDay = 0
        var birthMonth = 0
        var language = 0
        var countryCode = ""
        var nameChangesLeft = 1 // a new account names itself once (the account-create dialog)
        var followIntoRoom = true
        var viewBirthday = true
        var rejectRelationApply = false
        var privacyPolicyLooked = false
        var customerServiceDot = false
        var medalDot = false
        var frozenStatus = 0
        var diamondDebt = 0L
        var goldDebt = 0L
        var vipLevel = 0L
        var vipCurrentScore = 0
        var vipRelegationScore = 0
        var vipUpgradeScore = 0
        var vipEndUnix = 0L
        var levelCurrentExp = 0L
        var levelMaxExp = 0L
        var deleted = false
    }

    /** Goods in a bag: [expired] in seconds (0: never), [isNew] until the bag's list is read. */
    class Owned(val goodsType: Int, var goods: StoreListItem, var expired: Long) {
        var number = 1L
        var inUse = false
        var isNew = true
    }

    /** An order for Google Play goods; [confirmed] once paid and validated. */
    class Order(val orderNo: String, val userId: Long, val goods: Goods) {
        var confirmed = false
    }

    val profiles = HashMap<Long, Profile>()
    val bags = HashMap<Long, MutableList<Owned>>()
    /** Wallet records of each user by mode (1 diamonds, 2 golds), newest last. */
    val records = HashMap<Pair<Long, Int>, MutableList<ConsumeLog>>()
    val feedback = HashMap<Long, MutableList<FeedBack>>()
    val orders = HashMap<String, Order>()
    val customerTokens = HashMap<Long, String>()

    /** The store's goods by goods type (StoreGoodsType's numbers). */
    val storeGoods = LinkedHashMap<Int, MutableList<StoreListItem>>()
    val tradeGoods = ArrayList<Goods>()
    val vipLevelRights = ArrayList<VipLevelRightsItem>()

    /** Golds for one diamond. */
    var exchangeRatio = 0L

    @Synchronized
    fun putStoreGoods(goodsType: Int, goods: StoreListItem) {
        val list = storeGoods.getOrPut(goodsType) { ArrayList() }
        list.removeAll { it.id == goods.id }
        list.add(goods)
    }

    @Synchronized
    fun removeStoreGoods(goodsType: Int, goodsId: Long) {
        storeGoods[goodsType]?.removeAll { it.id == goodsId }
    }

    @Synchronized
    fun putTradeGoods(goods: Goods) {
        tradeGoods.removeAll { it.id == goods.id }
        tradeGoods.add(goods)
    }

    @Synchronized
    fun putVipLevelRights(item: VipLevelRightsItem) {
        vipLevelRights.removeAll { it.vipLevel == item.vipLevel }
        vipLevelRights.add(item)
        vipLevelRights.sortBy { it.vipLevel }
    }

    @Synchronized
    fun newOrder(userId: Long, goods: Goods): Order =
        Order(UUID.randomUUID().toString(), userId, goods).also { orders[it.orderNo] = it }

    @Synchronized
    fun addRecord(userId: Long, mode: Int, amount: Long, name: String) {
        val now = System.currentTimeMillis() / 1000
        val log = ConsumeLog.newBuilder().setUserId(userId).setAmount(amount).setName(name)
            .setCreateTimeUnix(now).setCreateTime(now.toString()).build()
        records.getOrPut(userId to mode) { ArrayList() }.add(log)
    }

    @Synchronized
    fun <T> withProfile(userId: Long, store: ChatStore, block: (Profile) -> T): T {
        val profile = profiles.getOrPut(userId) {
            val user = store.user(userId)
            Profile(user?.name ?: "", user?.sexValue ?: 0, user?.headerUrl ?: "", user?.countryId ?: 0, user?.introduction ?: "")
        }
        return block(profile)
    }

    @Synchronized
    fun <T> withBag(userId: Long, block: (MutableList<Owned>) -> T): T = block(bags.getOrPut(userId) { ArrayList() })
}

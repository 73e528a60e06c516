/*
 * Holds a protobuf-lite user record, UserModel, with numeric, flag, text, nested-message and
 * repeated medal fields, plus the read-only medal interface UserWearMedalOrBuilder. Bytes come in
 * through the static parse methods, which hand the shared DEFAULT_INSTANCE to GeneratedMessageLite
 * as the prototype. The protobuf runtime then calls back into dynamicMethod to get the parser, the
 * field layout, fresh instances and builders. The mutators are private and the public getters only
 * read fields, substituting default instances for unset nested messages. The shared state is the
 * static DEFAULT_INSTANCE and the PARSER that is created lazily on first use.
 */
package com.common.support.majlis.core.protobuf.longlink;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import ijiami_SDK_Auth.s.s.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A container for the nested interface and message types only; it declares no fields or methods of
 * its own.
 */
public final class LongLinkUserProto {

    /**
     * Read-only view of one medal: the icon as a String and as raw bytes, a long rank and an int
     * seat. UserModel returns its medal entries through this type from getUserWearMedalOrBuilder
     * and getUserWearMedalOrBuilderList.
     */
    public interface UserWearMedalOrBuilder extends MessageLiteOrBuilder {
        String getIcon();
        ByteString getIconBytes();
        long getRank();
        int getSeat();
    }
    public static final class UserModel extends GeneratedMessageLite<UserModel, UserModel.Builder> implements UserModelOrBuilder {
        /**
         * The field is volatile so that the double-checked locking in dynamicMethod publishes a
         * fully built parser to every thread.
         */
        private static volatile Parser<UserModel> PARSER;
        /**
         * Built once during class initialization. It is the prototype for every parseFrom call and
         * for newBuilder, and getDefaultInstance returns it, so its fields keep their initializer
         * values.
         */
        private static final UserModel DEFAULT_INSTANCE = new UserModel();
        private int appId_;
        /**
         * A null nested-message field means the field is unset. The matching has method reports
         * false and the getter returns the type's default instance instead.
         */
        private AvatarFrameInfo avatarFrameInfo_;
        private BubbleInfo bubbleInfo_;
        private int contribRank_;
        private int countryId_;
        private int hasMic_;
        private int headStyle_;
        private boolean isSpecial_;
        private int level_;
        private int manageRole_;
        private int memberLevel_;
        private long priority_;
        private ProfileInfo profileInfo_;
        private int region_;
        private long royalLevel_;
        private int sex_;
        private boolean silencedMic_;
        private boolean silenced_;
        private int sysRole_;
        private HeadWearCard userHeadWearCard_;
        private long userId_;
        private int userRole_;
        private int vipLevel_;
        private int weekContribRank_;
        /**
         * Each text field starts as a non-null literal, so the getters return a String even when
         * the field was never set.
         */
        private String name_ = "";
        private String headPhoto_ = "";
        private String countryCode_ = "";
        private String prettyId_ = "";
        private String appUserId_ = "";
        private String moreInfo_ = "";
        /**
         * Starts as the empty list from emptyProtobufList, which cannot be modified, so
         * addUserWearMedal must make it mutable before inserting.
         */
        private Internal.ProtobufList<UserWearMedal> userWearMedal_ = GeneratedMessageLite.emptyProtobufList();

        @Override
        public final Object dynamicMethod(MethodToInvoke arg0, Object arg1, Object arg2) {
            switch (arg0) {
                case GET_PARSER:
                    // The volatile field is read once into a local, so the common path after the
                    // first call costs one volatile read and no lock.
                    Parser<UserModel> tmp = UserModel.PARSER;
                    if (tmp == null) {
                        // The field is checked again under the class lock, so threads racing on
                        // the first call still create exactly one parser.
                        synchronized (UserModel.class) {
                            tmp = UserModel.PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<>(UserModel.DEFAULT_INSTANCE);
                                UserModel.PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                // Nothing is stored here, because GET_MEMOIZED_IS_INITIALIZED below always answers
                // initialized.
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    // These entries are handed to newMessageInfo together with the info string,
                    // and the runtime reads them by position against the fields that string
                    // declares. Reordering, adding or removing an entry changes which field each
                    // one belongs to. The trailing UserWearMedal.class gives the element type the
                    // runtime needs to create entries of the repeated medal list.
                    Object[] objectsToRestore = new Object[]{s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "583162"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "aa3475"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "795dfa"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "ffded1"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "cdb857"),
                            s.d(new byte[]{}, "91cbdb"),
                            s.d(new byte[]{}, "ddb562"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "620935"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "517370"),
                            s.d(new byte[]{}, "adadfc"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "574856"),
                            UserWearMedal.class};
                    String pendingQuit = s.d(new byte[]{}, "");
                    // The result describes the field layout that the generic runtime uses to
                    // parse, serialize, compare and hash UserModel.
                    return newMessageInfo(UserModel.DEFAULT_INSTANCE, pendingQuit, objectsToRestore);
                // Gives the runtime a blank message to fill while parsing or building. It starts
                // with the same initializer values as DEFAULT_INSTANCE.
                case NEW_MUTABLE_INSTANCE:
                    return new UserModel();
                case GET_DEFAULT_INSTANCE:
                    return UserModel.DEFAULT_INSTANCE;
                case NEW_BUILDER:
                    return new Builder();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // The value 1 means initialized. No field is checked, so any parsed or built
                    // UserModel counts as complete.
                    return (byte) 1;
            }
            // Any MethodToInvoke value without a case above ends here.
            throw new UnsupportedOperationException();
        }
        /**
         * Decodes one message from the stream into a new instance. Malformed input surfaces as an
         * IOException subtype.
         */
        public static UserModel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, input);
        }
        public static UserModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The returned builder starts from the prototype's field values. Later changes made
         * through the builder go into its own message, not into prototype.
         */
        public static Builder newBuilder(UserModel prototype) {
            return UserModel.DEFAULT_INSTANCE.createBuilder(prototype);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with a length prefix can share one stream.
         */
        public static UserModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(UserModel.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Decodes from the buffer's remaining bytes. The registry supplies any extensions to
         * recognize.
         */
        public static UserModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, data);
        }
        /**
         * Inserts a medal at a position instead of appending. The index must lie between 0 and the
         * current count: with 2 medals, index 2 appends, while index 3 throws
         * IndexOutOfBoundsException.
         */
        private void addUserWearMedal(int index, UserWearMedal value) {
            // Called only for its NullPointerException on a null value, which is thrown before the
            // list is touched.
            value.getClass();
            // This must run before the add, because the list installed at construction and by
            // clearUserWearMedal rejects modification.
            ensureUserWearMedalIsMutable();
            this.userWearMedal_.add(index, value);
        }
        /**
         * Each numeric and boolean clear method restores the same zero or false that a new
         * instance holds.
         */
        private void clearAppId() {
            this.appId_ = 0;
        }
        private void clearAppUserId() {
            // Each text clear method takes the value from the default instance rather than a
            // literal, so it always matches the field initializer.
            this.appUserId_ = UserModel.getDefaultInstance().getAppUserId();
        }
        private void clearAvatarFrameInfo() {
            // Nulling a nested-message field marks it unset; afterwards the getter falls back to
            // the default instance.
            this.avatarFrameInfo_ = null;
        }
        public static UserModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void clearBubbleInfo() {
            this.bubbleInfo_ = null;
        }
        private void clearContribRank() {
            this.contribRank_ = 0;
        }
        /**
         * Decodes a whole array as one message. A truncated or malformed array throws
         * InvalidProtocolBufferException.
         */
        public static UserModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, data);
        }
        private void clearCountryCode() {
            this.countryCode_ = UserModel.getDefaultInstance().getCountryCode();
        }
        private void clearCountryId() {
            this.countryId_ = 0;
        }
        private void clearHasMic() {
            this.hasMic_ = 0;
        }
        private void clearHeadPhoto() {
            this.headPhoto_ = UserModel.getDefaultInstance().getHeadPhoto();
        }
        public static UserModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        private void clearHeadStyle() {
            this.headStyle_ = 0;
        }
        private void clearIsSpecial() {
            this.isSpecial_ = false;
        }
        private void clearLevel() {
            this.level_ = 0;
        }
        private void clearManageRole() {
            this.manageRole_ = 0;
        }
        private void clearMemberLevel() {
            this.memberLevel_ = 0;
        }
        private void clearMoreInfo() {
            this.moreInfo_ = UserModel.getDefaultInstance().getMoreInfo();
        }
        private void clearName() {
            this.name_ = UserModel.getDefaultInstance().getName();
        }
        private void clearPrettyId() {
            this.prettyId_ = UserModel.getDefaultInstance().getPrettyId();
        }
        /**
         * Consumes the stream to its end as the body of a single message, with no length prefix,
         * unlike parseDelimitedFrom.
         */
        public static UserModel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, input);
        }
        private void clearPriority() {
            this.priority_ = 0L;
        }
        private void clearProfileInfo() {
            this.profileInfo_ = null;
        }
        private void clearRegion() {
            this.region_ = 0;
        }
        public static UserModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(UserModel.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        private void clearRoyalLevel() {
            this.royalLevel_ = 0L;
        }
        private void clearSex() {
            this.sex_ = 0;
        }
        /**
         * This is the same object used as the parsing prototype, so callers get that single shared
         * instance.
         */
        public static UserModel getDefaultInstance() {
            return UserModel.DEFAULT_INSTANCE;
        }
        private void clearSilenced() {
            this.silenced_ = false;
        }
        private void clearSilencedMic() {
            this.silencedMic_ = false;
        }
        private void clearSysRole() {
            this.sysRole_ = 0;
        }
        /**
         * getParserForType goes through dynamicMethod with GET_PARSER, so this returns the same
         * lazily created PARSER.
         */
        public static Parser<UserModel> parser() {
            return UserModel.DEFAULT_INSTANCE.getParserForType();
        }
        private void clearUserHeadWearCard() {
            this.userHeadWearCard_ = null;
        }
        private void clearUserId() {
            this.userId_ = 0L;
        }
        private void clearUserRole() {
            this.userRole_ = 0;
        }
        /**
         * Assigns a new empty list instead of emptying the current one, so a list returned earlier
         * by getUserWearMedalList keeps its elements.
         */
        private void clearUserWearMedal() {
            this.userWearMedal_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearVipLevel() {
            this.vipLevel_ = 0;
        }
        private void clearWeekContribRank() {
            this.weekContribRank_ = 0;
        }
        /**
         * The numeric setters store any value with no range check, including negatives.
         */
        private void setAppId(int value) {
            this.appId_ = value;
        }
        private void setContribRank(int value) {
            this.contribRank_ = value;
        }
        private void setCountryId(int value) {
            this.countryId_ = value;
        }
        private void setHasMic(int value) {
            this.hasMic_ = value;
        }
        private void setHeadStyle(int value) {
            this.headStyle_ = value;
        }
        private void setIsSpecial(boolean value) {
            this.isSpecial_ = value;
        }
        private void setLevel(int value) {
            this.level_ = value;
        }
        private void setManageRole(int value) {
            this.manageRole_ = value;
        }
        private void setMemberLevel(int value) {
            this.memberLevel_ = value;
        }
        /**
         * priority_ and royalLevel_ are longs, unlike the other numeric fields here, which are
         * ints.
         */
        private void setPriority(long value) {
            this.priority_ = value;
        }
        private void setRegion(int value) {
            this.region_ = value;
        }
        private void setRoyalLevel(long value) {
            this.royalLevel_ = value;
        }
        private void setSex(int value) {
            this.sex_ = value;
        }
        private void setSilenced(boolean value) {
            this.silenced_ = value;
        }
        private void setSilencedMic(boolean value) {
            this.silencedMic_ = value;
        }
        private void setSysRole(int value) {
            this.sysRole_ = value;
        }
        private void setUserId(long value) {
            this.userId_ = value;
        }
        private void setUserRole(int value) {
            this.userRole_ = value;
        }
        private void setVipLevel(int value) {
            this.vipLevel_ = value;
        }
        private void setWeekContribRank(int value) {
            this.weekContribRank_ = value;
        }
        @Override
        public int getAppId() {
            return this.appId_;
        }
        @Override
        public String getAppUserId() {
            return this.appUserId_;
        }
        @Override
        public ByteString getAppUserIdBytes() {
            // Each call encodes the string as UTF-8 into a new ByteString, so the cost grows with
            // the string's length on every call.
            return ByteString.copyFromUtf8(this.appUserId_);
        }
        @Override
        public AvatarFrameInfo getAvatarFrameInfo() {
            // Never returns null. After clearAvatarFrameInfo, hasAvatarFrameInfo is false and this
            // returns AvatarFrameInfo.getDefaultInstance().
            AvatarFrameInfo tmp = this.avatarFrameInfo_;
            return tmp == null ? AvatarFrameInfo.getDefaultInstance() : tmp;
        }
        @Override
        public BubbleInfo getBubbleInfo() {
            BubbleInfo tmp = this.bubbleInfo_;
            return tmp == null ? BubbleInfo.getDefaultInstance() : tmp;
        }

        @Override
        public int getContribRank() {
            return this.contribRank_;
        }
        @Override
        public String getCountryCode() {
            return this.countryCode_;
        }
        @Override
        public ByteString getCountryCodeBytes() {
            return ByteString.copyFromUtf8(this.countryCode_);
        }
        @Override
        public int getCountryId() {
            return this.countryId_;
        }
        @Override
        public int getHasMic() {
            return this.hasMic_;
        }
        @Override
        public String getHeadPhoto() {
            return this.headPhoto_;
        }
        @Override
        public ByteString getHeadPhotoBytes() {
            return ByteString.copyFromUtf8(this.headPhoto_);
        }
        @Override
        public int getHeadStyle() {
            return this.headStyle_;
        }
        @Override
        public boolean getIsSpecial() {
            return this.isSpecial_;
        }
        @Override
        public int getLevel() {
            return this.level_;
        }
        @Override
        public int getManageRole() {
            return this.manageRole_;
        }
        @Override
        public int getMemberLevel() {
            return this.memberLevel_;
        }
        @Override
        public String getMoreInfo() {
            return this.moreInfo_;
        }
        @Override
        public ByteString getMoreInfoBytes() {
            return ByteString.copyFromUtf8(this.moreInfo_);
        }
        @Override
        public String getName() {
            return this.name_;
        }
        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }
        @Override
        public String getPrettyId() {
            return this.prettyId_;
        }
        @Override
        public ByteString getPrettyIdBytes() {
            return ByteString.copyFromUtf8(this.prettyId_);
        }
        @Override
        public long getPriority() {
            return this.priority_;
        }

        @Override
        public ProfileInfo getProfileInfo() {
            // The same null fallback applies here: an unset profile reads as
            // ProfileInfo.getDefaultInstance(). Use hasProfileInfo to tell unset apart from an
            // empty profile.
            ProfileInfo tmp = this.profileInfo_;
            return tmp == null ? ProfileInfo.getDefaultInstance() : tmp;
        }
        @Override
        public int getRegion() {
            return this.region_;
        }
        @Override
        public long getRoyalLevel() {
            return this.royalLevel_;
        }
        @Override
        public int getSex() {
            return this.sex_;
        }
        @Override
        public boolean getSilenced() {
            return this.silenced_;
        }
        @Override
        public boolean getSilencedMic() {
            return this.silencedMic_;
        }
        @Override
        public int getSysRole() {
            return this.sysRole_;
        }
        @Override
        public HeadWearCard getUserHeadWearCard() {
            HeadWearCard tmp = this.userHeadWearCard_;
            // Same fallback as the other nested-message getters: an unset card reads as
            // HeadWearCard.getDefaultInstance().
            return tmp == null ? HeadWearCard.getDefaultInstance() : tmp;
        }
        @Override
        public long getUserId() {
            return this.userId_;
        }
        @Override
        public int getUserRole() {
            return this.userRole_;
        }
        @Override
        public UserWearMedal getUserWearMedal(int index) {
            // The index must be between 0 and getUserWearMedalCount() minus one, or the list
            // throws IndexOutOfBoundsException.
            return this.userWearMedal_.get(index);
        }
        @Override
        public int getUserWearMedalCount() {
            return this.userWearMedal_.size();
        }
        @Override
        public List<UserWearMedal> getUserWearMedalList() {
            // Returns the field itself, not a copy.
            return this.userWearMedal_;
        }
        public UserWearMedalOrBuilder getUserWearMedalOrBuilder(int index) {
            // Returns the same element as getUserWearMedal, typed as the read-only medal
            // interface.
            return this.userWearMedal_.get(index);
        }
        public List<? extends UserWearMedalOrBuilder> getUserWearMedalOrBuilderList() {
            return this.userWearMedal_;
        }
        @Override
        public int getVipLevel() {
            return this.vipLevel_;
        }
        @Override
        public int getWeekContribRank() {
            return this.weekContribRank_;
        }
        @Override
        public boolean hasAvatarFrameInfo() {
            // Presence is tracked only for the four nested-message fields. The numeric, boolean
            // and text fields have no has method, so a stored zero, false or default string cannot
            // be told apart from a field that was never set.
            boolean present = this.avatarFrameInfo_ != null;
            return present;
        }

        @Override
        public boolean hasBubbleInfo() {
            boolean present = this.bubbleInfo_ != null;
            return present;
        }

        @Override
        public boolean hasProfileInfo() {
            boolean present = this.profileInfo_ != null;
            return present;
        }

        @Override
        public boolean hasUserHeadWearCard() {
            boolean present = this.userHeadWearCard_ != null;
            return present;
        }
    }
}

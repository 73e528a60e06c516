/*
 * Defines the lite protobuf message for a compact user record sent over a long-lived link, plus a
 * read-only view interface for the medals a user wears. UserTinyModel keeps each field in a
 * private member that starts at its proto3 default: zero, false, an empty string, a null
 * sub-message or a shared empty list. Public getters read those members, and private setters and
 * clear methods change them. The static parseFrom overloads hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod for fresh instances, the field layout
 * and a lazily built parser that is shared.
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

public final class LongLinkUserProto {

    /**
     * Read-only accessors for one worn medal: an icon as a String and as UTF-8 bytes, a 64-bit
     * rank and an int seat. getUserWearMedalOrBuilderList returns UserWearMedal elements typed as
     * this interface, so UserWearMedal must keep implementing it.
     */
    public interface UserWearMedalOrBuilder extends MessageLiteOrBuilder {
        String getIcon();

        ByteString getIconBytes();

        long getRank();

        int getSeat();
    }

    /**
     * Message whose sub-message fields use null for "not set", so each has method is a null test.
     * The matching getters never return null and fall back to the sub-type's default instance.
     */
    public static final class UserTinyModel extends
            GeneratedMessageLite<LongLinkUserProto.UserTinyModel, LongLinkUserProto.UserTinyModel.Builder> implements
            LongLinkUserProto.UserTinyModelOrBuilder {
        /**
         * Volatile, because the double-checked locking in the GET_PARSER case reads it outside the
         * lock; a thread that sees a non-null value then also sees a fully built parser.
         */
        private static volatile Parser<LongLinkUserProto.UserTinyModel> PARSER;
        /**
         * Built when the class initialises. It is the prototype for every parse and newBuilder
         * call, and the clear methods for string fields copy their reset value from it, so its
         * fields must stay at their defaults.
         */
        private static final LongLinkUserProto.UserTinyModel DEFAULT_INSTANCE = new LongLinkUserProto.UserTinyModel();

        /**
         * 64-bit id whose default is 0L, so an unset id and an explicit 0 read the same.
         */
        private long userId_;
        @Override
        public long getUserId() {
            return userId_;
        }
        private void setUserId(long value) {

            userId_ = value;
        }
        private void clearUserId() {

            userId_ = 0L;
        }

        /**
         * Stored as a Java String, not as bytes; getNameBytes encodes it again on every call, so
         * "é" gives a new 2-byte ByteString each time.
         */
        private String name_ = "";
        @Override
        public String getName() {
            return name_;
        }
        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void clearName() {

            // Resets from DEFAULT_INSTANCE rather than writing a literal, so the cleared value
            // always matches the default instance's empty name.
            name_ = getDefaultInstance().getName();
        }
        private String headPhoto_ = "";
        @Override
        public String getHeadPhoto() {
            return headPhoto_;
        }
        @Override
        public ByteString getHeadPhotoBytes() {
            // Like the other *Bytes getters, this builds a new ByteString on each call, so callers
            // that need it repeatedly should keep the result.
            return ByteString.copyFromUtf8(headPhoto_);
        }
        private void clearHeadPhoto() {

            headPhoto_ = getDefaultInstance().getHeadPhoto();
        }

        /**
         * Plain int with no range check in its setter; any value, negatives included, is stored as
         * given.
         */
        private int headStyle_;
        @Override
        public int getHeadStyle() {
            return headStyle_;
        }

        private void setHeadStyle(int value) {

            headStyle_ = value;
        }

        private void clearHeadStyle() {

            headStyle_ = 0;
        }

        private int sex_;
        @Override
        public int getSex() {
            return sex_;
        }
        private void setSex(int value) {

            sex_ = value;
        }
        private void clearSex() {

            sex_ = 0;
        }

        private int region_;
        @Override
        public int getRegion() {
            return region_;
        }
        private void setRegion(int value) {

            region_ = value;
        }
        private void clearRegion() {

            region_ = 0;
        }

        private int appId_;
        @Override
        public int getAppId() {
            return appId_;
        }
        private void setAppId(int value) {

            appId_ = value;
        }
        private void clearAppId() {

            appId_ = 0;
        }

        private String prettyId_ = "";
        @Override
        public String getPrettyId() {
            return prettyId_;
        }
        @Override
        public ByteString getPrettyIdBytes() {
            return ByteString.copyFromUtf8(prettyId_);
        }
        private void clearPrettyId() {

            prettyId_ = getDefaultInstance().getPrettyId();
        }
        private String appUserId_ = "";
        @Override
        public String getAppUserId() {
            return appUserId_;
        }
        @Override
        public ByteString getAppUserIdBytes() {
            return ByteString.copyFromUtf8(appUserId_);
        }
        private void clearAppUserId() {

            appUserId_ = getDefaultInstance().getAppUserId();
        }

        /**
         * Held as a long even though most sibling level fields are int, so values above 2147483647
         * fit here.
         */
        private long royalLevel_;
        @Override
        public long getRoyalLevel() {
            return royalLevel_;
        }
        private void setRoyalLevel(long value) {

            royalLevel_ = value;
        }
        private void clearRoyalLevel() {

            royalLevel_ = 0L;
        }

        private int level_;
        @Override
        public int getLevel() {
            return level_;
        }
        private void setLevel(int value) {

            level_ = value;
        }
        private void clearLevel() {

            level_ = 0;
        }

        private int vipLevel_;
        @Override
        public int getVipLevel() {
            return vipLevel_;
        }
        private void setVipLevel(int value) {

            vipLevel_ = value;
        }
        private void clearVipLevel() {

            vipLevel_ = 0;
        }

        private int userRole_;
        @Override
        public int getUserRole() {
            return userRole_;
        }
        private void setUserRole(int value) {

            userRole_ = value;
        }
        private void clearUserRole() {

            userRole_ = 0;
        }
        private int sysRole_;
        @Override
        public int getSysRole() {
            return sysRole_;
        }
        private void setSysRole(int value) {

            sysRole_ = value;
        }
        private void clearSysRole() {

            sysRole_ = 0;
        }

        private int manageRole_;
        @Override
        public int getManageRole() {
            return manageRole_;
        }
        private void setManageRole(int value) {

            manageRole_ = value;
        }
        private void clearManageRole() {

            manageRole_ = 0;
        }

        private int memberLevel_;
        @Override
        public int getMemberLevel() {
            return memberLevel_;
        }
        private void setMemberLevel(int value) {

            memberLevel_ = value;
        }
        private void clearMemberLevel() {

            memberLevel_ = 0;
        }

        /**
         * Null means the field is absent; clearAvatarFrameInfo restores that state.
         */
        private LongLinkUserProto.AvatarFrameInfo avatarFrameInfo_;
        @Override
        public boolean hasAvatarFrameInfo() {
            return avatarFrameInfo_ != null;
        }
        @Override
        public LongLinkUserProto.AvatarFrameInfo getAvatarFrameInfo() {
            // Substitutes the shared default instance for null, so callers can chain getters
            // without a null check; use hasAvatarFrameInfo to tell "absent" from "present but
            // empty".
            return avatarFrameInfo_ == null ? LongLinkUserProto.AvatarFrameInfo.getDefaultInstance() : avatarFrameInfo_;
        }
        private void clearAvatarFrameInfo() { avatarFrameInfo_ = null;}

        private String moreInfo_ = "";
        @Override
        public String getMoreInfo() {
            return moreInfo_;
        }
        @Override
        public ByteString getMoreInfoBytes() {
            return ByteString.copyFromUtf8(moreInfo_);
        }
        private void clearMoreInfo() {

            moreInfo_ = getDefaultInstance().getMoreInfo();
        }

        /**
         * Same null-means-absent rule as avatarFrameInfo_; getUserHeadWearCard never returns null.
         */
        private LongLinkUserProto.HeadWearCard userHeadWearCard_;
        @Override
        public boolean hasUserHeadWearCard() {
            return userHeadWearCard_ != null;
        }
        @Override
        public LongLinkUserProto.HeadWearCard getUserHeadWearCard() {
            return userHeadWearCard_ == null ? LongLinkUserProto.HeadWearCard.getDefaultInstance() : userHeadWearCard_;
        }
        private void clearUserHeadWearCard() { userHeadWearCard_ = null;}

        /**
         * Default 0, which reads the same as an explicit 0 because proto3 scalars have no presence
         * flag.
         */
        private int contribRank_;
        @Override
        public int getContribRank() {
            return contribRank_;
        }
        private void setContribRank(int value) {

            contribRank_ = value;
        }
        private void clearContribRank() {

            contribRank_ = 0;
        }


        /**
         * Defaults to false; clearIsSpecial and a message that never set the field both read
         * false.
         */
        private boolean isSpecial_;
        @Override
        public boolean getIsSpecial() {
            return isSpecial_;
        }

        private void setIsSpecial(boolean value) {

            isSpecial_ = value;
        }

        private void clearIsSpecial() {

            isSpecial_ = false;
        }

        /**
         * Optional sub-message: hasProfileInfo is true only after a non-null value is stored.
         */
        private LongLinkUserProto.ProfileInfo profileInfo_;
        @Override
        public boolean hasProfileInfo() {
            return profileInfo_ != null;
        }
        @Override
        public LongLinkUserProto.ProfileInfo getProfileInfo() {
            return profileInfo_ == null ? LongLinkUserProto.ProfileInfo.getDefaultInstance() : profileInfo_;
        }
        private void clearProfileInfo() { profileInfo_ = null;}

        /**
         * emptyProtobufList gives a shared, immutable empty list, so it must not be added to in
         * place; addUserWearMedal calls ensureUserWearMedalIsMutable before its add.
         */
        private Internal.ProtobufList<LongLinkUserProto.UserWearMedal> userWearMedal_ =
                GeneratedMessageLite.emptyProtobufList();
        @Override
        public List<LongLinkUserProto.UserWearMedal> getUserWearMedalList() {
            // Returns the internal list itself, not a copy.
            return userWearMedal_;
        }

        /**
         * Returns the same list object as getUserWearMedalList, viewed through the OrBuilder
         * interface; no elements are copied.
         */
        public List<? extends LongLinkUserProto.UserWearMedalOrBuilder>
        getUserWearMedalOrBuilderList() {
            return userWearMedal_;
        }
        @Override
        public int getUserWearMedalCount() {
            // Zero until a medal is added or a parse fills the list.
            return userWearMedal_.size();
        }
        @Override
        public LongLinkUserProto.UserWearMedal getUserWearMedal(int index) {
            // Valid indexes run from 0 to getUserWearMedalCount() - 1; any other index makes the
            // list throw IndexOutOfBoundsException.
            return userWearMedal_.get(index);
        }

        public LongLinkUserProto.UserWearMedalOrBuilder getUserWearMedalOrBuilder(
                int index) {
            return userWearMedal_.get(index);
        }

        private void addUserWearMedal(int index, LongLinkUserProto.UserWearMedal value) {
            // Throws NullPointerException on a null medal before the list is touched, so a null
            // never enters it.
            value.getClass();
            ensureUserWearMedalIsMutable();
            // Inserts at index and moves later elements up; index may equal the size, so with 2
            // medals index 2 appends and index 3 throws.
            userWearMedal_.add(index, value);
        }


        private void clearUserWearMedal() {
            // Swaps in the shared empty list instead of clearing in place, so a list already
            // returned to a caller keeps its elements.
            userWearMedal_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Kept apart from contribRank_; the two ranks are set and cleared independently.
         */
        private int weekContribRank_;
        @Override
        public int getWeekContribRank() {
            return weekContribRank_;
        }
        private void setWeekContribRank(int value) {

            weekContribRank_ = value;
        }
        private void clearWeekContribRank() {

            weekContribRank_ = 0;
        }
        /**
         * Null means no bubble info; getBubbleInfo substitutes the default instance.
         */
        private LongLinkUserProto.BubbleInfo bubbleInfo_;
        @Override
        public boolean hasBubbleInfo() {
            return bubbleInfo_ != null;
        }
        @Override
        public LongLinkUserProto.BubbleInfo getBubbleInfo() {
            return bubbleInfo_ == null ? LongLinkUserProto.BubbleInfo.getDefaultInstance() : bubbleInfo_;
        }
        private void clearBubbleInfo() { bubbleInfo_ = null;}



        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite and throws
         * InvalidProtocolBufferException if the input is not a well-formed message of this type.
         */
        public static LongLinkUserProto.UserTinyModel parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static LongLinkUserProto.UserTinyModel parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes. It returns null when the
         * stream is already at its end, so loops can stop on null.
         */
        public static LongLinkUserProto.UserTinyModel parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Takes a caller-owned CodedInputStream and leaves its position after the parsed message.
         */
        public static LongLinkUserProto.UserTinyModel parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static LongLinkUserProto.UserTinyModel parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder that holds a copy of prototype's fields. The cast is needed because
         * createBuilder is declared with the generic builder type.
         */
        public static LongLinkUserProto.UserTinyModel.Builder newBuilder(LongLinkUserProto.UserTinyModel prototype) {
            return (LongLinkUserProto.UserTinyModel.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * The same object on every call; treat it as read-only because parsing and the clear
         * methods rely on its default values.
         */
        public static LongLinkUserProto.UserTinyModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case below, so every caller
         * gets the one shared parser.
         */
        public static Parser<LongLinkUserProto.UserTinyModel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Entry point used by the lite runtime for instance creation, schema info and parsing.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // GeneratedMessageLite calls this with a method kind and expects the matching object
            // back; arg0 and arg1 go unused in every case here.
            switch (method) {
                // The parser uses this blank instance, with every field at its default, as the
                // target it fills in.
                case NEW_MUTABLE_INSTANCE:
                    return new LongLinkUserProto.UserTinyModel();
                case NEW_BUILDER:
                    return new LongLinkUserProto.UserTinyModel.Builder();
                // Supplies the field layout to the runtime: info is the layout string and objects
                // holds the entries it refers to in order, here values returned by s.d plus
                // UserWearMedal.class as the element type of the repeated message field. Adding or
                // reordering fields means updating both together, or parsing and serialising will
                // misread fields.
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "ecae54"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "142699"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "8275ec"),
                            LongLinkUserProto.UserWearMedal.class,
                            s.d(new byte[]{}, "")};
                    String info = s.d(new byte[]{}, "");
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked locking. The second read inside the lock stops two racing threads
                // from each storing a different parser, and after the first call no further
                // locking happens.
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LongLinkUserProto.UserTinyModel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always answers 1, so every instance counts as initialized and no
                    // required-field check runs.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing to store, since the answer above is fixed.
                    return null;
                default:
                    // Any other method kind is not supported here and fails at once rather than
                    // returning a wrong value.
                    throw new UnsupportedOperationException();
            }
        }

    }

}

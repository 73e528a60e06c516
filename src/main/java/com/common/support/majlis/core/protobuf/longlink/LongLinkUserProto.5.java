/*
 * Declares a protobuf-lite user record, UserModel, with its Builder and the read-only
 * UserModelOrBuilder view. The record carries a repeated list of worn medals, many scalar profile
 * values, six text fields and four nested message fields. The message and the builder both
 * implement UserModelOrBuilder, so read-only code can accept either one. The builder keeps one
 * UserModel in the inherited instance field and forwards every call to it. Each mutator calls
 * copyOnWrite first and returns this for chaining, while each getter reads the instance directly,
 * so builder reads always show the earlier writes made on that same builder.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class with no instance members of its own; it only groups the nested types under
 * one name.
 */
public final class LongLinkUserProto {

    /**
     * Read-only contract shared by UserModel and UserModel.Builder; it has getters only, so code
     * written against it can read either type but cannot change it through this interface.
     */
    public interface UserModelOrBuilder extends MessageLiteOrBuilder {
        /**
         * The medal list has three readers: the whole list, one element by position, and the size.
         * Positions run from zero to the count minus one.
         */
        List<UserWearMedal> getUserWearMedalList();

        UserWearMedal getUserWearMedal(int i);

        int getUserWearMedalCount();

        long getUserId();

        /**
         * Every text field has a paired String and ByteString getter. The pairs are name,
         * headPhoto, countryCode, prettyId, appUserId and moreInfo.
         */
        String getName();

        ByteString getNameBytes();

        int getSex();

        ByteString getHeadPhotoBytes();

        String getHeadPhoto();

        int getLevel();

        int getRegion();

        int getUserRole();

        int getManageRole();

        int getSysRole();

        ByteString getCountryCodeBytes();

        String getCountryCode();

        int getContribRank();

        /**
         * silenced and silencedMic are the two boolean flags; isSpecial further down is a third
         * boolean.
         */
        boolean getSilenced();

        boolean getSilencedMic();

        /**
         * priority and royalLevel are 64-bit longs, unlike most numeric fields here, so narrowing
         * them to int can lose the high bits.
         */
        long getPriority();

        long getRoyalLevel();

        int getVipLevel();

        /**
         * hasMic is typed int, not boolean, so callers must compare its value rather than use it
         * directly as a condition.
         */
        int getHasMic();

        String getPrettyId();

        ByteString getPrettyIdBytes();

        int getCountryId();

        int getMemberLevel();

        int getAppId();

        String getAppUserId();

        ByteString getAppUserIdBytes();

        int getHeadStyle();

        boolean getIsSpecial();

        int getWeekContribRank();

        ByteString getMoreInfoBytes();

        /**
         * Only the four nested message fields (profileInfo, avatarFrameInfo, bubbleInfo and
         * userHeadWearCard) have has-methods; the scalar and text fields have no presence check in
         * this interface.
         */
        boolean hasProfileInfo();

        ProfileInfo getProfileInfo();

        boolean hasAvatarFrameInfo();

        AvatarFrameInfo getAvatarFrameInfo();

        boolean hasBubbleInfo();

        BubbleInfo getBubbleInfo();

        boolean hasUserHeadWearCard();

        String getMoreInfo();

        HeadWearCard getUserHeadWearCard();
    }

    /**
     * Concrete message type, parameterised with itself and its Builder as GeneratedMessageLite
     * requires, so the library can return correctly typed builders and messages.
     */
    public static final class UserModel extends
            GeneratedMessageLite<UserModel, UserModel.Builder> implements UserModelOrBuilder {
        /**
         * One shared UserModel created when the class loads; the Builder constructor hands it to
         * the superclass as the starting point for every new builder.
         */
        private static final UserModel DEFAULT_INSTANCE = new UserModel();

        /**
         * Mutable front end for UserModel; every mutating method calls copyOnWrite before touching
         * instance, so a shared instance is never written in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UserModel, Builder> implements UserModelOrBuilder {
            /**
             * Private, so a builder cannot be created with new from outside UserModel.
             */
            private Builder() {
                // Starts from the shared default instance. Because of this, the copyOnWrite step
                // in each mutator is what keeps the default itself unchanged.
                super(UserModel.DEFAULT_INSTANCE);
            }

            /**
             * Wraps the instance's list so callers cannot add or remove medals through the
             * returned list; changes must go through the add, set, remove and clear methods.
             */
            public List<UserWearMedal> getUserWearMedalList() {
                return Collections.unmodifiableList(((UserModel) instance).getUserWearMedalList());
            }

            /**
             * Pure read with no copyOnWrite, like every getter in this builder; it costs no copy
             * and does not change builder state.
             */
            public int getUserWearMedalCount() {
                return ((UserModel) instance).getUserWearMedalCount();
            }

            /**
             * The index goes unchanged to the instance, so that list's own range rules decide what
             * happens for a negative index or one at or past the count.
             */
            public UserWearMedal getUserWearMedal(int index) {
                return ((UserModel) instance).getUserWearMedal(index);
            }

            /**
             * copyOnWrite, from GeneratedMessageLite.Builder, gives the builder its own copy when
             * the current instance may be shared, for example the default instance or a message
             * already returned by build(). Without it, this set could change a message that other
             * code already holds.
             */
            public Builder setUserWearMedal(int index, UserWearMedal value) {
                copyOnWrite();
                ((UserModel) instance).setUserWearMedal(index, value);
                return this;
            }

            /**
             * builderForValue.build() runs at the time of this call, so the medal stored is the
             * nested builder's state at that moment; later edits to that nested builder are not
             * seen here.
             */
            public Builder setUserWearMedal(int index, UserWearMedal.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).setUserWearMedal(index, builderForValue.build());
                return this;
            }

            /**
             * Appends at the end. For example, on a builder holding two medals, this call forwards
             * to the instance's add with the new medal, and getUserWearMedalCount then reads the
             * instance's new size.
             */
            public Builder addUserWearMedal(UserWearMedal value) {
                copyOnWrite();
                ((UserModel) instance).addUserWearMedal(value);
                return this;
            }

            /**
             * Positional insert: the index is passed unchanged to the instance, next to the value,
             * and the instance's list rules apply.
             */
            public Builder addUserWearMedal(int index, UserWearMedal value) {
                copyOnWrite();
                ((UserModel) instance).addUserWearMedal(index, value);
                return this;
            }

            /**
             * Same as the append above, but it first builds the nested builder, so the appended
             * medal is a snapshot taken now.
             */
            public Builder addUserWearMedal(UserWearMedal.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).addUserWearMedal(builderForValue.build());
                return this;
            }

            public Builder addUserWearMedal(int index, UserWearMedal.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).addUserWearMedal(index, builderForValue.build());
                return this;
            }

            /**
             * Takes any Iterable of medals. The whole sequence goes to the instance in one call
             * after a single copyOnWrite, not one call per element.
             */
            public Builder addAllUserWearMedal(Iterable<? extends UserWearMedal> values) {
                copyOnWrite();
                ((UserModel) instance).addAllUserWearMedal(values);
                return this;
            }

            /**
             * Empties the medal list on the builder's own copy; messages built earlier are
             * untouched because copyOnWrite has already detached them.
             */
            public Builder clearUserWearMedal() {
                copyOnWrite();
                ((UserModel) instance).clearUserWearMedal();
                return this;
            }

            /**
             * Removes by position, not by value; the index is forwarded unchanged, so the instance
             * decides how an out-of-range index is handled.
             */
            public Builder removeUserWearMedal(int index) {
                copyOnWrite();
                ((UserModel) instance).removeUserWearMedal(index);
                return this;
            }

            /**
             * The same set, clear and get triple repeats for every scalar field below. Set and
             * clear both call copyOnWrite first and return this, so calls chain.
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                ((UserModel) instance).setUserId(value);
                return this;
            }

            /**
             * Example: setUserId(7).clearUserId() on one builder calls copyOnWrite twice;
             * getUserId then reads the instance as it stands after the clear.
             */
            public Builder clearUserId() {
                copyOnWrite();
                ((UserModel) instance).clearUserId();
                return this;
            }

            public long getUserId() {
                return ((UserModel) instance).getUserId();
            }

            /**
             * For text fields there are two setters: this one takes a String, and setNameBytes
             * takes raw bytes. Both write the same field on the instance, so the later call wins.
             */
            public Builder setName(String value) {
                copyOnWrite();
                ((UserModel) instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((UserModel) instance).clearName();
                return this;
            }

            public String getName() {
                return ((UserModel) instance).getName();
            }

            public ByteString getNameBytes() {
                return ((UserModel) instance).getNameBytes();
            }

            /**
             * Byte-level setter for the same field that setName writes; getName and getNameBytes
             * both read that one field back.
             */
            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setNameBytes(value);
                return this;
            }

            public Builder setSex(int value) {
                copyOnWrite();
                ((UserModel) instance).setSex(value);
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                ((UserModel) instance).clearSex();
                return this;
            }

            public int getSex() {
                return ((UserModel) instance).getSex();
            }

            /**
             * headPhoto follows the same String and ByteString setter pattern as name.
             */
            public Builder setHeadPhoto(String value) {
                copyOnWrite();
                ((UserModel) instance).setHeadPhoto(value);
                return this;
            }

            public Builder clearHeadPhoto() {
                copyOnWrite();
                ((UserModel) instance).clearHeadPhoto();
                return this;
            }

            public String getHeadPhoto() {
                return ((UserModel) instance).getHeadPhoto();
            }

            public ByteString getHeadPhotoBytes() {
                return ((UserModel) instance).getHeadPhotoBytes();
            }

            public Builder setHeadPhotoBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setHeadPhotoBytes(value);
                return this;
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                ((UserModel) instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((UserModel) instance).clearLevel();
                return this;
            }

            public int getLevel() {
                return ((UserModel) instance).getLevel();
            }

            public Builder setRegion(int value) {
                copyOnWrite();
                ((UserModel) instance).setRegion(value);
                return this;
            }

            public Builder clearRegion() {
                copyOnWrite();
                ((UserModel) instance).clearRegion();
                return this;
            }

            public int getRegion() {
                return ((UserModel) instance).getRegion();
            }

            public Builder setUserRole(int value) {
                copyOnWrite();
                ((UserModel) instance).setUserRole(value);
                return this;
            }

            public Builder clearUserRole() {
                copyOnWrite();
                ((UserModel) instance).clearUserRole();
                return this;
            }

            public int getUserRole() {
                return ((UserModel) instance).getUserRole();
            }

            public Builder setManageRole(int value) {
                copyOnWrite();
                ((UserModel) instance).setManageRole(value);
                return this;
            }

            public Builder clearManageRole() {
                copyOnWrite();
                ((UserModel) instance).clearManageRole();
                return this;
            }

            public int getManageRole() {
                return ((UserModel) instance).getManageRole();
            }

            public Builder setSysRole(int value) {
                copyOnWrite();
                ((UserModel) instance).setSysRole(value);
                return this;
            }

            public Builder clearSysRole() {
                copyOnWrite();
                ((UserModel) instance).clearSysRole();
                return this;
            }

            public int getSysRole() {
                return ((UserModel) instance).getSysRole();
            }

            /**
             * countryCode is text with its own bytes setter, separate from the numeric countryId
             * set further down.
             */
            public Builder setCountryCode(String value) {
                copyOnWrite();
                ((UserModel) instance).setCountryCode(value);
                return this;
            }

            public Builder clearCountryCode() {
                copyOnWrite();
                ((UserModel) instance).clearCountryCode();
                return this;
            }

            public String getCountryCode() {
                return ((UserModel) instance).getCountryCode();
            }

            public ByteString getCountryCodeBytes() {
                return ((UserModel) instance).getCountryCodeBytes();
            }

            public Builder setCountryCodeBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setCountryCodeBytes(value);
                return this;
            }

            public Builder setContribRank(int value) {
                copyOnWrite();
                ((UserModel) instance).setContribRank(value);
                return this;
            }

            public Builder clearContribRank() {
                copyOnWrite();
                ((UserModel) instance).clearContribRank();
                return this;
            }

            public int getContribRank() {
                return ((UserModel) instance).getContribRank();
            }

            public Builder setSilenced(boolean value) {
                copyOnWrite();
                ((UserModel) instance).setSilenced(value);
                return this;
            }

            public Builder clearSilenced() {
                copyOnWrite();
                ((UserModel) instance).clearSilenced();
                return this;
            }

            public boolean getSilenced() {
                return ((UserModel) instance).getSilenced();
            }

            public Builder setSilencedMic(boolean value) {
                copyOnWrite();
                ((UserModel) instance).setSilencedMic(value);
                return this;
            }

            public Builder clearSilencedMic() {
                copyOnWrite();
                ((UserModel) instance).clearSilencedMic();
                return this;
            }

            public boolean getSilencedMic() {
                return ((UserModel) instance).getSilencedMic();
            }

            public Builder setPriority(long value) {
                copyOnWrite();
                ((UserModel) instance).setPriority(value);
                return this;
            }

            public Builder clearPriority() {
                copyOnWrite();
                ((UserModel) instance).clearPriority();
                return this;
            }

            public long getPriority() {
                return ((UserModel) instance).getPriority();
            }

            public Builder setRoyalLevel(long value) {
                copyOnWrite();
                ((UserModel) instance).setRoyalLevel(value);
                return this;
            }

            public Builder clearRoyalLevel() {
                copyOnWrite();
                ((UserModel) instance).clearRoyalLevel();
                return this;
            }

            public long getRoyalLevel() {
                return ((UserModel) instance).getRoyalLevel();
            }

            public Builder setVipLevel(int value) {
                copyOnWrite();
                ((UserModel) instance).setVipLevel(value);
                return this;
            }

            public Builder clearVipLevel() {
                copyOnWrite();
                ((UserModel) instance).clearVipLevel();
                return this;
            }

            public int getVipLevel() {
                return ((UserModel) instance).getVipLevel();
            }

            /**
             * Takes an int to match the int getter; no boolean form of this setter exists.
             */
            public Builder setHasMic(int value) {
                copyOnWrite();
                ((UserModel) instance).setHasMic(value);
                return this;
            }

            public Builder clearHasMic() {
                copyOnWrite();
                ((UserModel) instance).clearHasMic();
                return this;
            }

            public int getHasMic() {
                return ((UserModel) instance).getHasMic();
            }

            /**
             * prettyId is text with String and ByteString setters, stored apart from the numeric
             * userId.
             */
            public Builder setPrettyId(String value) {
                copyOnWrite();
                ((UserModel) instance).setPrettyId(value);
                return this;
            }

            public Builder clearPrettyId() {
                copyOnWrite();
                ((UserModel) instance).clearPrettyId();
                return this;
            }

            public String getPrettyId() {
                return ((UserModel) instance).getPrettyId();
            }

            public ByteString getPrettyIdBytes() {
                return ((UserModel) instance).getPrettyIdBytes();
            }

            public Builder setPrettyIdBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setPrettyIdBytes(value);
                return this;
            }

            public Builder setCountryId(int value) {
                copyOnWrite();
                ((UserModel) instance).setCountryId(value);
                return this;
            }

            public Builder clearCountryId() {
                copyOnWrite();
                ((UserModel) instance).clearCountryId();
                return this;
            }

            public int getCountryId() {
                return ((UserModel) instance).getCountryId();
            }

            public Builder setMemberLevel(int value) {
                copyOnWrite();
                ((UserModel) instance).setMemberLevel(value);
                return this;
            }

            public Builder clearMemberLevel() {
                copyOnWrite();
                ((UserModel) instance).clearMemberLevel();
                return this;
            }

            public int getMemberLevel() {
                return ((UserModel) instance).getMemberLevel();
            }

            public Builder setAppId(int value) {
                copyOnWrite();
                ((UserModel) instance).setAppId(value);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                ((UserModel) instance).clearAppId();
                return this;
            }

            public int getAppId() {
                return ((UserModel) instance).getAppId();
            }

            /**
             * appUserId is text, while appId just above is an int; the two are separate fields
             * with separate setters.
             */
            public Builder setAppUserId(String value) {
                copyOnWrite();
                ((UserModel) instance).setAppUserId(value);
                return this;
            }

            public Builder clearAppUserId() {
                copyOnWrite();
                ((UserModel) instance).clearAppUserId();
                return this;
            }

            public String getAppUserId() {
                return ((UserModel) instance).getAppUserId();
            }

            public ByteString getAppUserIdBytes() {
                return ((UserModel) instance).getAppUserIdBytes();
            }

            public Builder setAppUserIdBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setAppUserIdBytes(value);
                return this;
            }

            public Builder setHeadStyle(int value) {
                copyOnWrite();
                ((UserModel) instance).setHeadStyle(value);
                return this;
            }

            public Builder clearHeadStyle() {
                copyOnWrite();
                ((UserModel) instance).clearHeadStyle();
                return this;
            }

            public int getHeadStyle() {
                return ((UserModel) instance).getHeadStyle();
            }

            public Builder setIsSpecial(boolean value) {
                copyOnWrite();
                ((UserModel) instance).setIsSpecial(value);
                return this;
            }

            public Builder clearIsSpecial() {
                copyOnWrite();
                ((UserModel) instance).clearIsSpecial();
                return this;
            }

            public boolean getIsSpecial() {
                return ((UserModel) instance).getIsSpecial();
            }

            public Builder setWeekContribRank(int value) {
                copyOnWrite();
                ((UserModel) instance).setWeekContribRank(value);
                return this;
            }

            public Builder clearWeekContribRank() {
                copyOnWrite();
                ((UserModel) instance).clearWeekContribRank();
                return this;
            }

            public int getWeekContribRank() {
                return ((UserModel) instance).getWeekContribRank();
            }

            /**
             * Presence check for the nested profileInfo message, read from the instance without
             * copying. It is the way to tell whether the field is set, beyond what getProfileInfo
             * returns.
             */
            public boolean hasProfileInfo() {
                return ((UserModel) instance).hasProfileInfo();
            }

            /**
             * Replaces the nested message with the given value after copyOnWrite.
             */
            public Builder setProfileInfo(ProfileInfo value) {
                copyOnWrite();
                ((UserModel) instance).setProfileInfo(value);
                return this;
            }

            /**
             * Builds the passed nested builder now and stores that message, so later edits to
             * builderForValue do not reach this field.
             */
            public Builder setProfileInfo(ProfileInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).setProfileInfo(builderForValue.build());
                return this;
            }

            /**
             * Forwards to the instance's merge method rather than its set method; any combining
             * with the current value happens there.
             */
            public Builder mergeProfileInfo(ProfileInfo value) {
                copyOnWrite();
                ((UserModel) instance).mergeProfileInfo(value);
                return this;
            }

            /**
             * Clears the nested field on the builder's own copy; afterwards hasProfileInfo reads
             * the instance's state after the clear.
             */
            public Builder clearProfileInfo() {
                copyOnWrite();
                ((UserModel) instance).clearProfileInfo();
                return this;
            }

            public ProfileInfo getProfileInfo() {
                return ((UserModel) instance).getProfileInfo();
            }

            /**
             * avatarFrameInfo repeats the has, set, set-from-builder, merge, clear and get group
             * used for profileInfo.
             */
            public boolean hasAvatarFrameInfo() {
                return ((UserModel) instance).hasAvatarFrameInfo();
            }

            public Builder setAvatarFrameInfo(AvatarFrameInfo value) {
                copyOnWrite();
                ((UserModel) instance).setAvatarFrameInfo(value);
                return this;
            }

            public Builder setAvatarFrameInfo(AvatarFrameInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).setAvatarFrameInfo(builderForValue.build());
                return this;
            }

            public Builder mergeAvatarFrameInfo(AvatarFrameInfo value) {
                copyOnWrite();
                ((UserModel) instance).mergeAvatarFrameInfo(value);
                return this;
            }

            public Builder clearAvatarFrameInfo() {
                copyOnWrite();
                ((UserModel) instance).clearAvatarFrameInfo();
                return this;
            }

            public AvatarFrameInfo getAvatarFrameInfo() {
                return ((UserModel) instance).getAvatarFrameInfo();
            }

            /**
             * bubbleInfo follows the same nested-message group, with presence given by this
             * method.
             */
            public boolean hasBubbleInfo() {
                return ((UserModel) instance).hasBubbleInfo();
            }

            public Builder setBubbleInfo(BubbleInfo value) {
                copyOnWrite();
                ((UserModel) instance).setBubbleInfo(value);
                return this;
            }

            public Builder setBubbleInfo(BubbleInfo.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).setBubbleInfo(builderForValue.build());
                return this;
            }

            public Builder mergeBubbleInfo(BubbleInfo value) {
                copyOnWrite();
                ((UserModel) instance).mergeBubbleInfo(value);
                return this;
            }

            public Builder clearBubbleInfo() {
                copyOnWrite();
                ((UserModel) instance).clearBubbleInfo();
                return this;
            }

            public BubbleInfo getBubbleInfo() {
                return ((UserModel) instance).getBubbleInfo();
            }

            /**
             * userHeadWearCard is the fourth and last nested message field with a presence check.
             */
            public boolean hasUserHeadWearCard() {
                return ((UserModel) instance).hasUserHeadWearCard();
            }

            public Builder setUserHeadWearCard(HeadWearCard value) {
                copyOnWrite();
                ((UserModel) instance).setUserHeadWearCard(value);
                return this;
            }

            /**
             * As with the other nested setters, builderForValue.build() is called here, at the
             * time of the set.
             */
            public Builder setUserHeadWearCard(HeadWearCard.Builder builderForValue) {
                copyOnWrite();
                ((UserModel) instance).setUserHeadWearCard(builderForValue.build());
                return this;
            }

            /**
             * Merge forwards to the instance after copyOnWrite, like the other three merge
             * methods.
             */
            public Builder mergeUserHeadWearCard(HeadWearCard value) {
                copyOnWrite();
                ((UserModel) instance).mergeUserHeadWearCard(value);
                return this;
            }

            public Builder clearUserHeadWearCard() {
                copyOnWrite();
                ((UserModel) instance).clearUserHeadWearCard();
                return this;
            }

            public HeadWearCard getUserHeadWearCard() {
                return ((UserModel) instance).getUserHeadWearCard();
            }

            /**
             * moreInfo has no has-method; only the String and ByteString getters read it.
             */
            public String getMoreInfo() {
                return ((UserModel) instance).getMoreInfo();
            }

            public ByteString getMoreInfoBytes() {
                return ((UserModel) instance).getMoreInfoBytes();
            }

            /**
             * Text setter for moreInfo; setMoreInfoBytes below writes the same field from raw
             * bytes.
             */
            public Builder setMoreInfo(String value) {
                copyOnWrite();
                ((UserModel) instance).setMoreInfo(value);
                return this;
            }

            public Builder clearMoreInfo() {
                copyOnWrite();
                ((UserModel) instance).clearMoreInfo();
                return this;
            }

            /**
             * Byte-level setter for moreInfo, detached by copyOnWrite like every other mutator in
             * this builder.
             */
            public Builder setMoreInfoBytes(ByteString value) {
                copyOnWrite();
                ((UserModel) instance).setMoreInfoBytes(value);
                return this;
            }
        }
    }
}

/*
 * Defines a protocol-buffer lite message describing a user: a numeric id, several text fields,
 * many integer levels, ranks and roles, a flag, a repeated medal list and four nested message
 * fields. UserTinyModelOrBuilder is the read-only view that both the message and its Builder
 * implement, so code that only reads can accept either one. The Builder keeps a message in its
 * inherited instance field and starts from the shared DEFAULT_INSTANCE. Every set, add, merge,
 * remove or clear call runs copyOnWrite before forwarding the change to that message, while
 * getters forward directly without copying.
 */
package com.common.support.majlis.core.protobuf.longlink;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a container for the nested user types and declares no members of its own.
 */
public final class LongLinkUserProto {

  /**
   * Lists the read accessors common to the message and its Builder, so a method taking this type
   * works on a finished message and on one still being built.
   */
  public interface UserTinyModelOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * The user id is a 64-bit value, while most other numeric fields here are 32-bit ints.
     */
    long getUserId();

    /**
     * Each text field has two readers: the decoded String and the same content as a ByteString of
     * raw bytes.
     */
    String getName();
    com.google.protobuf.ByteString getNameBytes();

    String getHeadPhoto();
    com.google.protobuf.ByteString getHeadPhotoBytes();

    int getSex();

    String getPrettyId();
    com.google.protobuf.ByteString getPrettyIdBytes();

    String getMoreInfo();
    com.google.protobuf.ByteString getMoreInfoBytes();

    String getAppUserId();
    com.google.protobuf.ByteString getAppUserIdBytes();

    int getManageRole();

    int getSysRole();

    int getVipLevel();

    /**
     * The medal list can be read whole, or one element at a time through the index getter together
     * with the count.
     */
    List<UserWearMedal>
    getUserWearMedalList();
    UserWearMedal getUserWearMedal(int index);
    int getUserWearMedalCount();

    int getRegion();

    boolean getIsSpecial();

    int getMemberLevel();

    int getUserRole();

    long getRoyalLevel();

    int getContribRank();

    int getHeadStyle();

    /**
     * Only the four nested message fields have a has method, so for the scalar and string fields
     * an unset value cannot be told apart from zero, false or an empty string.
     */
    boolean hasBubbleInfo();
    BubbleInfo getBubbleInfo();

    boolean hasAvatarFrameInfo();
    AvatarFrameInfo getAvatarFrameInfo();

    boolean hasProfileInfo();
    ProfileInfo getProfileInfo();

    boolean hasUserHeadWearCard();
    HeadWearCard getUserHeadWearCard();

    int getWeekContribRank();

    int getLevel();

    int getAppId();
  }

  /**
   * Immutable once built; changes go through Builder, which works on its own copy.
   */
  public  static final class UserTinyModel extends
      com.google.protobuf.GeneratedMessageLite<
          UserTinyModel, UserTinyModel.Builder> implements
      UserTinyModelOrBuilder {

    /**
     * Builder that copies the message on first write and forwards every call
     * to the message held in its instance field.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            UserTinyModel, UserTinyModel.Builder> implements
        UserTinyModelOrBuilder {
      /**
       * Points the builder at the shared default message instead of copying it, so a builder that
       * is only read shows default values and costs no allocation until the first write.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUserId() {
        // Getters read the held message directly and never call copyOnWrite, so reading does not
        // trigger a copy.
        return instance.getUserId();
      }
      public Builder setUserId(long value) {
        // copyOnWrite must come before the change so the shared default message, or a message
        // already returned by build(), is not altered through this builder.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * Accepts the field as a String; setNameBytes below stores the same field from raw bytes
       * instead.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * Writes the same name field as setName, but from a ByteString.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public String getHeadPhoto() {
        return instance.getHeadPhoto();
      }
      @Override
      public com.google.protobuf.ByteString
          getHeadPhotoBytes() {
        return instance.getHeadPhotoBytes();
      }
      /**
       * HeadPhoto, PrettyId, MoreInfo and AppUserId follow the same String/ByteString setter
       * pattern as the name.
       */
      public Builder setHeadPhoto(
          String value) {
        copyOnWrite();
        instance.setHeadPhoto(value);
        return this;
      }
      public Builder clearHeadPhoto() {
        copyOnWrite();
        instance.clearHeadPhoto();
        return this;
      }
      public Builder setHeadPhotoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeadPhotoBytes(value);
        return this;
      }

      @Override
      public int getSex() {
        return instance.getSex();
      }
      /**
       * Stores the int as given; this method does not range-check it.
       */
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      public Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      @Override
      public String getPrettyId() {
        return instance.getPrettyId();
      }
      @Override
      public com.google.protobuf.ByteString
          getPrettyIdBytes() {
        return instance.getPrettyIdBytes();
      }
      public Builder setPrettyId(
          String value) {
        copyOnWrite();
        instance.setPrettyId(value);
        return this;
      }
      public Builder clearPrettyId() {
        copyOnWrite();
        instance.clearPrettyId();
        return this;
      }
      public Builder setPrettyIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPrettyIdBytes(value);
        return this;
      }

      @Override
      public String getMoreInfo() {
        return instance.getMoreInfo();
      }
      @Override
      public com.google.protobuf.ByteString
          getMoreInfoBytes() {
        return instance.getMoreInfoBytes();
      }
      public Builder setMoreInfo(
          String value) {
        copyOnWrite();
        instance.setMoreInfo(value);
        return this;
      }
      public Builder clearMoreInfo() {
        copyOnWrite();
        instance.clearMoreInfo();
        return this;
      }
      public Builder setMoreInfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMoreInfoBytes(value);
        return this;
      }

      @Override
      public String getAppUserId() {
        return instance.getAppUserId();
      }
      @Override
      public com.google.protobuf.ByteString
          getAppUserIdBytes() {
        return instance.getAppUserIdBytes();
      }
      public Builder setAppUserId(
          String value) {
        copyOnWrite();
        instance.setAppUserId(value);
        return this;
      }
      public Builder clearAppUserId() {
        copyOnWrite();
        instance.clearAppUserId();
        return this;
      }
      public Builder setAppUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppUserIdBytes(value);
        return this;
      }

      @Override
      public int getManageRole() {
        return instance.getManageRole();
      }
      /**
       * ManageRole, SysRole and VipLevel are plain ints with the same set and clear pair as the
       * other scalars.
       */
      public Builder setManageRole(int value) {
        copyOnWrite();
        instance.setManageRole(value);
        return this;
      }
      public Builder clearManageRole() {
        copyOnWrite();
        instance.clearManageRole();
        return this;
      }

      @Override
      public int getSysRole() {
        return instance.getSysRole();
      }
      public Builder setSysRole(int value) {
        copyOnWrite();
        instance.setSysRole(value);
        return this;
      }
      public Builder clearSysRole() {
        copyOnWrite();
        instance.clearSysRole();
        return this;
      }

      @Override
      public int getVipLevel() {
        return instance.getVipLevel();
      }
      public Builder setVipLevel(int value) {
        copyOnWrite();
        instance.setVipLevel(value);
        return this;
      }
      public Builder clearVipLevel() {
        copyOnWrite();
        instance.clearVipLevel();
        return this;
      }

      @Override
      public List<UserWearMedal> getUserWearMedalList() {
        // Wraps the list as unmodifiable so callers cannot change the builder's medals directly,
        // bypassing copyOnWrite. All changes must go through the add, set and remove methods
        // below.
        return Collections.unmodifiableList(
            instance.getUserWearMedalList());
      }
      @Override
      public int getUserWearMedalCount() {
        return instance.getUserWearMedalCount();
      }
      @Override
      public UserWearMedal getUserWearMedal(int index) {
        return instance.getUserWearMedal(index);
      }
      /**
       * Replaces the element at index; the index is passed unchanged to the message's own list
       * method.
       */
      public Builder setUserWearMedal(
          int index, UserWearMedal value) {
        copyOnWrite();
        instance.setUserWearMedal(index, value);
        return this;
      }
      /**
       * Calls build() on the passed builder now, so the stored medal is a snapshot and later edits
       * to that builder do not reach this list.
       */
      public Builder setUserWearMedal(
          int index, UserWearMedal.Builder builderForValue) {
        copyOnWrite();
        instance.setUserWearMedal(index,
            builderForValue.build());
        return this;
      }
      /**
       * Appends at the end of the list; the overload below inserts at a given position instead.
       */
      public Builder addUserWearMedal(UserWearMedal value) {
        copyOnWrite();
        instance.addUserWearMedal(value);
        return this;
      }
      public Builder addUserWearMedal(
          int index, UserWearMedal value) {
        copyOnWrite();
        instance.addUserWearMedal(index, value);
        return this;
      }
      /**
       * Builds the passed medal builder at call time and appends the result, as the plain add
       * does.
       */
      public Builder addUserWearMedal(
          UserWearMedal.Builder builderForValue) {
        copyOnWrite();
        instance.addUserWearMedal(builderForValue.build());
        return this;
      }
      public Builder addUserWearMedal(
          int index, UserWearMedal.Builder builderForValue) {
        copyOnWrite();
        instance.addUserWearMedal(index,
            builderForValue.build());
        return this;
      }
      /**
       * Adds every element from values after a single copyOnWrite, rather than copying once per
       * element.
       */
      public Builder addAllUserWearMedal(
          Iterable<? extends UserWearMedal> values) {
        copyOnWrite();
        instance.addAllUserWearMedal(values);
        return this;
      }
      /**
       * Empties the whole medal list, so the count afterwards is zero.
       */
      public Builder clearUserWearMedal() {
        copyOnWrite();
        instance.clearUserWearMedal();
        return this;
      }
      /**
       * Removes one medal by position; the index goes straight to the message's list.
       */
      public Builder removeUserWearMedal(int index) {
        copyOnWrite();
        instance.removeUserWearMedal(index);
        return this;
      }

      @Override
      public int getRegion() {
        return instance.getRegion();
      }
      public Builder setRegion(int value) {
        copyOnWrite();
        instance.setRegion(value);
        return this;
      }
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion();
        return this;
      }

      @Override
      public boolean getIsSpecial() {
        return instance.getIsSpecial();
      }
      /**
       * A boolean field that reads as false until it is set.
       */
      public Builder setIsSpecial(boolean value) {
        copyOnWrite();
        instance.setIsSpecial(value);
        return this;
      }
      public Builder clearIsSpecial() {
        copyOnWrite();
        instance.clearIsSpecial();
        return this;
      }

      @Override
      public int getMemberLevel() {
        return instance.getMemberLevel();
      }
      public Builder setMemberLevel(int value) {
        copyOnWrite();
        instance.setMemberLevel(value);
        return this;
      }
      public Builder clearMemberLevel() {
        copyOnWrite();
        instance.clearMemberLevel();
        return this;
      }

      @Override
      public int getUserRole() {
        return instance.getUserRole();
      }
      public Builder setUserRole(int value) {
        copyOnWrite();
        instance.setUserRole(value);
        return this;
      }
      public Builder clearUserRole() {
        copyOnWrite();
        instance.clearUserRole();
        return this;
      }

      /**
       * RoyalLevel is held as a long, unlike the other levels and ranks, which are ints.
       */
      @Override
      public long getRoyalLevel() {
        return instance.getRoyalLevel();
      }
      public Builder setRoyalLevel(long value) {
        copyOnWrite();
        instance.setRoyalLevel(value);
        return this;
      }
      public Builder clearRoyalLevel() {
        copyOnWrite();
        instance.clearRoyalLevel();
        return this;
      }

      /**
       * ContribRank here and WeekContribRank further down are separate int fields, each with its
       * own setter and clearer.
       */
      @Override
      public int getContribRank() {
        return instance.getContribRank();
      }
      public Builder setContribRank(int value) {
        copyOnWrite();
        instance.setContribRank(value);
        return this;
      }
      public Builder clearContribRank() {
        copyOnWrite();
        instance.clearContribRank();
        return this;
      }

      @Override
      public int getHeadStyle() {
        return instance.getHeadStyle();
      }
      public Builder setHeadStyle(int value) {
        copyOnWrite();
        instance.setHeadStyle(value);
        return this;
      }
      public Builder clearHeadStyle() {
        copyOnWrite();
        instance.clearHeadStyle();
        return this;
      }

      @Override
      public boolean hasBubbleInfo() {
        return instance.hasBubbleInfo();
      }
      @Override
      public BubbleInfo getBubbleInfo() {
        return instance.getBubbleInfo();
      }
      /**
       * Replaces the whole nested bubble value; to combine it with the current value, use
       * mergeBubbleInfo instead.
       */
      public Builder setBubbleInfo(BubbleInfo value) {
        copyOnWrite();
        instance.setBubbleInfo(value);
        return this;
        }
      /**
       * Builds the passed builder at call time and stores the result, so later changes to that
       * builder are not seen here.
       */
      public Builder setBubbleInfo(
          BubbleInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setBubbleInfo(builderForValue.build());
        return this;
      }
      /**
       * Hands the value to the message's merge method instead of overwriting the field, so parts
       * already set can be kept.
       */
      public Builder mergeBubbleInfo(BubbleInfo value) {
        copyOnWrite();
        instance.mergeBubbleInfo(value);
        return this;
      }
      /**
       * Removes the nested value, so hasBubbleInfo no longer reports it as present.
       */
      public Builder clearBubbleInfo() {  copyOnWrite();
        instance.clearBubbleInfo();
        return this;
      }

      @Override
      public boolean hasAvatarFrameInfo() {
        return instance.hasAvatarFrameInfo();
      }
      @Override
      public AvatarFrameInfo getAvatarFrameInfo() {
        return instance.getAvatarFrameInfo();
      }
      /**
       * AvatarFrameInfo uses the same set, build-on-set, merge and clear pattern as BubbleInfo.
       */
      public Builder setAvatarFrameInfo(AvatarFrameInfo value) {
        copyOnWrite();
        instance.setAvatarFrameInfo(value);
        return this;
        }
      public Builder setAvatarFrameInfo(
          AvatarFrameInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setAvatarFrameInfo(builderForValue.build());
        return this;
      }
      public Builder mergeAvatarFrameInfo(AvatarFrameInfo value) {
        copyOnWrite();
        instance.mergeAvatarFrameInfo(value);
        return this;
      }
      public Builder clearAvatarFrameInfo() {  copyOnWrite();
        instance.clearAvatarFrameInfo();
        return this;
      }

      @Override
      public boolean hasProfileInfo() {
        return instance.hasProfileInfo();
      }
      @Override
      public ProfileInfo getProfileInfo() {
        return instance.getProfileInfo();
      }
      /**
       * ProfileInfo uses the same set, build-on-set, merge and clear pattern as the other nested
       * fields.
       */
      public Builder setProfileInfo(ProfileInfo value) {
        copyOnWrite();
        instance.setProfileInfo(value);
        return this;
        }
      public Builder setProfileInfo(
          ProfileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setProfileInfo(builderForValue.build());
        return this;
      }
      public Builder mergeProfileInfo(ProfileInfo value) {
        copyOnWrite();
        instance.mergeProfileInfo(value);
        return this;
      }
      public Builder clearProfileInfo() {  copyOnWrite();
        instance.clearProfileInfo();
        return this;
      }

      @Override
      public boolean hasUserHeadWearCard() {
        return instance.hasUserHeadWearCard();
      }
      @Override
      public HeadWearCard getUserHeadWearCard() {
        return instance.getUserHeadWearCard();
      }
      /**
       * The head-wear card follows the same replace, merge and clear pattern; its has method
       * reports whether it is present.
       */
      public Builder setUserHeadWearCard(HeadWearCard value) {
        copyOnWrite();
        instance.setUserHeadWearCard(value);
        return this;
        }
      public Builder setUserHeadWearCard(
          HeadWearCard.Builder builderForValue) {
        copyOnWrite();
        instance.setUserHeadWearCard(builderForValue.build());
        return this;
      }
      public Builder mergeUserHeadWearCard(HeadWearCard value) {
        copyOnWrite();
        instance.mergeUserHeadWearCard(value);
        return this;
      }
      public Builder clearUserHeadWearCard() {  copyOnWrite();
        instance.clearUserHeadWearCard();
        return this;
      }

      @Override
      public int getWeekContribRank() {
        return instance.getWeekContribRank();
      }
      /**
       * A scalar int whose clear returns it to its default.
       */
      public Builder setWeekContribRank(int value) {
        copyOnWrite();
        instance.setWeekContribRank(value);
        return this;
      }
      public Builder clearWeekContribRank() {
        copyOnWrite();
        instance.clearWeekContribRank();
        return this;
      }

      @Override
      public int getLevel() {
        return instance.getLevel();
      }
      /**
       * Level is a separate int from VipLevel, MemberLevel and RoyalLevel.
       */
      public Builder setLevel(int value) {
        copyOnWrite();
        instance.setLevel(value);
        return this;
      }
      public Builder clearLevel() {
        copyOnWrite();
        instance.clearLevel();
        return this;
      }

      @Override
      public int getAppId() {
        return instance.getAppId();
      }
      /**
       * The last scalar field, with the same copy-then-forward set and clear pair as the rest.
       */
      public Builder setAppId(int value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
    }

    /**
     * The single shared empty message that every new Builder starts from. It must never be changed
     * in place, which is why every Builder write calls copyOnWrite first.
     */
    private static final UserTinyModel DEFAULT_INSTANCE;
    static {
      // Created once when the class is initialized, before any Builder constructor can read it.
      DEFAULT_INSTANCE = new UserTinyModel();
    }
  }

}

/*
 * Writes UserData objects into the ObjectBox store and reports their ids. put() reads the fifteen
 * non-id fields and sends them to the native cursor in four collect calls that together form one
 * object, then stores the returned id on the entity. The static __ID_ fields cache property ids
 * from UserData_. Factory is what UserData_ exposes so the store can create this cursor for a
 * transaction.
 */
package com.zenbefen.rct.base.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link UserData}. Implemented by ObjectBox.
 */
public final class UserDataCursor extends Cursor<UserData> {
  /** Looks up the ID property field on {@link UserData} for ObjectBox. Implemented by ObjectBox. */
  private static final UserData_.UserDataIdGetter ID_GETTER = UserData_.__ID_GETTER;

  /**
   * Each value is read once, when the class loads, from the matching Property in UserData_. There
   * is no entry for dbId, because it travels as the put key and not as a property value.
   */
  private final static int __ID_singleId = UserData_.singleId.id;
  private final static int __ID_id = UserData_.id.id;
  private final static int __ID_name = UserData_.name.id;
  private final static int __ID_dpLink = UserData_.dpLink.id;
  private final static int __ID_contact = UserData_.contact.id;
  private final static int __ID_password = UserData_.password.id;
  private final static int __ID_otp = UserData_.otp.id;
  private final static int __ID_otpTime = UserData_.otpTime.id;
  private final static int __ID_institutionName = UserData_.institutionName.id;
  private final static int __ID_className = UserData_.className.id;
  private final static int __ID_birthday = UserData_.birthday.id;
  private final static int __ID_authToken = UserData_.authToken.id;
  private final static int __ID_expireAt = UserData_.expireAt.id;
  private final static int __ID_refreshToken = UserData_.refreshToken.id;
  private final static int __ID_rctToken = UserData_.rctToken.id;

  public UserDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    super(tx, cursor, UserData_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public long getId(UserData entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(UserData entity) {
    String id = entity.getId();
    // A property id of 0 makes the collect call skip that slot, so a null field is left out of the
    // stored object. For example, name == null gives __id2 = 0, and the name value is ignored.
    int __id1 = id != null ? __ID_id : 0;
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    String dpLink = entity.getDpLink();
    int __id3 = dpLink != null ? __ID_dpLink : 0;
    String contact = entity.getContact();
    int __id4 = contact != null ? __ID_contact : 0;

    // PUT_FLAG_FIRST starts the object, the next two calls pass 0 to add to it, and the last call
    // carries PUT_FLAG_COMPLETE, so these four calls must stay in this order. The thirteen strings
    // are split 4, 4, 4 and 1 across the calls.
    collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
            __id1, id, __id2, name, __id3, dpLink, __id4, contact);

    String password = entity.getPassword();
    int __id5 = password != null ? __ID_password : 0;
    String otp = entity.getOtp();
    int __id6 = otp != null ? __ID_otp : 0;
    String institutionName = entity.getInstitutionName();
    int __id7 = institutionName != null ? __ID_institutionName : 0;
    String className = entity.getClassName();
    int __id8 = className != null ? __ID_className : 0;

    collect400000(cursor, 0, 0,
            __id5, password, __id6, otp, __id7, institutionName, __id8, className);

    String birthday = entity.getBirthday();
    int __id9 = birthday != null ? __ID_birthday : 0;
    String authToken = entity.getAuthToken();
    int __id10 = authToken != null ? __ID_authToken : 0;
    String expireAt = entity.getExpireAt();
    int __id11 = expireAt != null ? __ID_expireAt : 0;
    String refreshToken = entity.getRefreshToken();
    int __id12 = refreshToken != null ? __ID_refreshToken : 0;

    collect400000(cursor, 0, 0,
            __id9, birthday, __id10, authToken, __id11, expireAt, __id12, refreshToken);

    String rctToken = entity.getRctToken();
    int __id13 = rctToken != null ? __ID_rctToken : 0;
    Long otpTime = entity.getOtpTime();
    // otpTime is a boxed Long, so it is only unboxed when it is non-null. A null otpTime sends id
    // 0 with 0L instead of throwing a NullPointerException.
    int __id14 = otpTime != null ? __ID_otpTime : 0;

    // rctToken fills the first string slot, the other object slots are empty with id 0, and
    // singleId and otpTime take two long slots. singleId is always sent, since its id is never
    // zeroed. entity.getDbId() is the key; in ObjectBox, 0 asks the store to assign a new id.
    long __assignedId = collect313311(cursor, entity.getDbId(), Cursor.PUT_FLAG_COMPLETE,
            __id13, rctToken, 0, null, 0, null, 0, null,
            __ID_singleId, entity.getSingleId(), __id14, __id14 != 0 ? otpTime.longValue() : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0,
            0.0F, 0, 0.0);

    // Writing the returned id back means a later put of the same object updates that row rather
    // than inserting a new one.
    entity.setDbId(__assignedId);
    return __assignedId;
  }

  /**
   * UserData_.getCursorFactory() returns an instance of this class. createCursor wraps the native
   * cursor handle and the transaction it is given in a new UserDataCursor.
   */
  static final class Factory implements CursorFactory<UserData> {
    @Override
    public Cursor<UserData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new UserDataCursor(tx, cursor, boxStoreForEntities);
    }
  }
}

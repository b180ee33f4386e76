/*
 * Describes the UserData entity to ObjectBox and to query code: its name, entity id 2, class, one
 * Property per stored field, which field is the id and how to read it, and which cursor factory
 * writes it. MyObjectBox.builder() registers __INSTANCE, UserDataCursor reads its property ids
 * from these fields, and the EntityInfo methods just return them. Each Property's ordinal, id and
 * type must match the model built in MyObjectBox.
 */
package com.zenbefen.rct.base.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserData_ implements EntityInfo<UserData> {

  public static final String __DB_NAME = "UserData";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "UserData";

  public static final Class<UserData> __ENTITY_CLASS = UserData.class;

  /**
   * The store reaches UserDataCursor through this factory, returned by getCursorFactory().
   */
  public static final CursorFactory<UserData> __CURSOR_FACTORY = new UserDataCursor.Factory();

  @Internal
  static final UserDataIdGetter __ID_GETTER = new UserDataIdGetter();

  /**
   * This must be declared before the Property fields, because they pass __INSTANCE to their
   * constructors. Java runs static initialisers in textual order, so placing it lower would hand
   * them null.
   */
  public final static UserData_ __INSTANCE = new UserData_();

  /**
   * The arguments are the entity, ordinal, property id, Java type and name; for dbId alone they
   * also include the id marker and the database name. Ordinals 0 to 15 equal each property's
   * position in __ALL_PROPERTIES, and the ids equal those in MyObjectBox. For example, password is
   * ordinal 6 with id 15.
   */
  public final static Property<UserData> dbId =
      new Property<>(__INSTANCE, 0, 10, long.class, "dbId", true, "dbId");

  public final static Property<UserData> singleId =
      new Property<>(__INSTANCE, 1, 11, long.class, "singleId");

  public final static Property<UserData> id =
      new Property<>(__INSTANCE, 2, 1, String.class, "id");

  public final static Property<UserData> name =
      new Property<>(__INSTANCE, 3, 2, String.class, "name");

  public final static Property<UserData> dpLink =
      new Property<>(__INSTANCE, 4, 3, String.class, "dpLink");

  public final static Property<UserData> contact =
      new Property<>(__INSTANCE, 5, 4, String.class, "contact");

  public final static Property<UserData> password =
      new Property<>(__INSTANCE, 6, 15, String.class, "password");

  public final static Property<UserData> otp =
      new Property<>(__INSTANCE, 7, 16, String.class, "otp");

  /**
   * Uses Long.class rather than long.class because otpTime can be null, which matches the null
   * check in UserDataCursor.put().
   */
  public final static Property<UserData> otpTime =
      new Property<>(__INSTANCE, 8, 17, Long.class, "otpTime");

  public final static Property<UserData> institutionName =
      new Property<>(__INSTANCE, 9, 5, String.class, "institutionName");

  public final static Property<UserData> className =
      new Property<>(__INSTANCE, 10, 14, String.class, "className");

  public final static Property<UserData> birthday =
      new Property<>(__INSTANCE, 11, 7, String.class, "birthday");

  public final static Property<UserData> authToken =
      new Property<>(__INSTANCE, 12, 8, String.class, "authToken");

  public final static Property<UserData> expireAt =
      new Property<>(__INSTANCE, 13, 12, String.class, "expireAt");

  public final static Property<UserData> refreshToken =
      new Property<>(__INSTANCE, 14, 13, String.class, "refreshToken");

  public final static Property<UserData> rctToken =
      new Property<>(__INSTANCE, 15, 9, String.class, "rctToken");

  @SuppressWarnings("unchecked")
  public final static Property<UserData>[] __ALL_PROPERTIES = new Property[]{
      dbId,
      singleId,
      id,
      name,
      dpLink,
      contact,
      password,
      otp,
      otpTime,
      institutionName,
      className,
      birthday,
      authToken,
      expireAt,
      refreshToken,
      rctToken
  };

  /**
   * dbId is the only property built with the id marker set to true, and its ids come from
   * getDbId() through __ID_GETTER.
   */
  public final static Property<UserData> __ID_PROPERTY = dbId;

  @Override
  public String getEntityName() {
    return "UserData";
  }

  @Override
  public Class<UserData> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "UserData";
  }

  @Override
  public Property<UserData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UserData> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UserData> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Returns the literal 2, which has to stay equal to __ENTITY_ID and to the entity id in
    // MyObjectBox.
    return 2;
  }

  /**
   * Reads the id straight from getDbId(); UserDataCursor.getId goes through this same instance.
   */
  @Internal
  static final class UserDataIdGetter implements IdGetter<UserData> {
    @Override
    public long getId(UserData object) {
      return object.getDbId();
    }
  }
}

/*
 * Describes the ObjectBox schema for the single UserData entity as model bytes and hands them,
 * with UserData_'s metadata, to a BoxStoreBuilder. builder() calls getModel(), which records the
 * last-used entity, index and relation ids and then lets buildEntityUserData add each property
 * with its id and uid pair, its type and any flags or index. Every id here has to agree with the
 * ids hard-coded in UserData_ and copied into UserDataCursor.
 */
package com.zenbefen.rct.base.db.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    // The model bytes go in first; registering UserData_.__INSTANCE then ties that schema entry to
    // the Java class and its cursor factory.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(UserData_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Each call takes an id with its long uid. This pair equals the UserData entity's own id and
    // uid below, and the lastIndexId pair equals the index declared on singleId. The 0 and 0L pair
    // for relations goes with there being no relation in this model.
    modelBuilder.lastEntityId(2, 7922716690148069382L);
    modelBuilder.lastIndexId(1, 1849411847311684345L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityUserData(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityUserData(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserData");
    // The lastPropertyId pair equals the id and uid of otpTime, the highest property id (17). The
    // property ids below run from 1 to 17 with 6 absent.
    entityBuilder.id(2, 7922716690148069382L).lastPropertyId(17, 1368014885200825219L);
    entityBuilder.property("dbId", PropertyType.Long)
        .id(10, 3957059809822486474L)
        .flags(129);
    entityBuilder.property("singleId", PropertyType.Long)
        .id(11, 4888618029847409492L)
        .flags(40)
        .indexId(1, 1849411847311684345L);
    entityBuilder.property("id", PropertyType.String).id(1, 6782236621485208913L);
    entityBuilder.property("name", PropertyType.String).id(2, 6750990505567571431L);
    entityBuilder.property("dpLink", PropertyType.String).id(3, 5921810216195127999L);
    entityBuilder.property("contact", PropertyType.String).id(4, 5529952637615110516L);
    entityBuilder.property("password", PropertyType.String).id(15, 5514980576267177074L);
    entityBuilder.property("otp", PropertyType.String).id(16, 2765827742422834312L);
    entityBuilder.property("otpTime", PropertyType.Long)
        .id(17, 1368014885200825219L)
        .flags(2);
    entityBuilder.property("institutionName", PropertyType.String).id(5, 298260166588704999L);
    entityBuilder.property("className", PropertyType.String).id(14, 4169440097639818195L);
    entityBuilder.property("birthday", PropertyType.String).id(7, 3721775623736408682L);
    entityBuilder.property("authToken", PropertyType.String).id(8, 5611211548358733155L);
    entityBuilder.property("expireAt", PropertyType.String).id(12, 4344448029691369799L);
    entityBuilder.property("refreshToken", PropertyType.String).id(13, 4123397278293727714L);
    entityBuilder.property("rctToken", PropertyType.String).id(9, 8400450984056581919L);
    entityBuilder.entityDone();
  }
}

#!/bin/bash
# Prepares what Maven cannot: the AARs' classes on the class path, the resources linked by Debian's aapt, and Robolectric's config.
set -e
T=target
rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
# The Dagger component is generated anew each build, from the modules as they are now.
rm -f $T/classes/com/zenbefen/rct/base/App_HiltComponents*.class $T/classes/com/zenbefen/rct/base/Hilt_App.class
resdirs=""; pkgs=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n; mkdir -p $d
  (cd $d && unzip -q -o ../../../$a 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/MANIFEST.MF' || true)
  if [ -d $d/res ] && [ -s $d/R.txt ]; then
    # aapt 1 rejects <id name=".."/> and the API 31 attribute lStar, which its framework-res lacks.
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -e '/android:lStar/d' -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    resdirs="$resdirs -S $d/res"; fi
  if [ -s $d/R.txt ]; then p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pkgs="$pkgs:$p"; fi
done
rm -rf $T/generated-sources/r/*
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res $resdirs --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -m -J $T/generated-sources/r -F $T/resources.ap_ --non-constant-id
# These R classes are checked in under src/main/java with the same ids.
rm -rf $T/generated-sources/r/com/zenbefen/rct $T/generated-sources/r/androidx/navigation/common $T/generated-sources/r/com/microsoft/clarity
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.zenbefen.rct
P

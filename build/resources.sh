#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AAR classes on the class path, makes R and
# the resource apk with Debian's aapt, generates LoganSquare mappers for the models that have none
# checked in, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/generated-sources/logansquare

# AARs are unpacked; their classes (and bundled jars) go into target/classes, which is on every
# class path. The old support library (com.android.support) gives classes only.
rm -rf $T/aars $T/support-aars
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  case "$name" in com.android.support.*) dir=$T/support-aars/$name ;; *) dir=$T/aars/$name ;; esac
  mkdir -p "$dir" && unzip -q -o "$f" -d "$dir"
done
for aar in $T/aars/* $T/support-aars/*; do
  [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d $T/classes
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/classes; done
done

# One aapt call: R for the app and every library package, and the resource apk.
res=(); pkgs=android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat
for aar in $T/aars/*; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_

# LoganSquare mappers for @JsonObject models whose mapper is not checked in.
models=$(grep -rl '@JsonObject' src/main/java stubs/codebase | while read -r f; do
  [ -f "${f%.java}\$\$JsonObjectMapper.java" ] || echo "$f"; done)
javac -proc:only -implicit:none -processor com.bluelinelabs.logansquare.processor.JsonAnnotationProcessor \
  -cp "$(cat $T/classpath.txt):$T/classes" -sourcepath src/main/java:stubs/codebase \
  -s $T/generated-sources/logansquare -d $T/logansquare-proc $models

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.rallemex.terminus
PROPS

#!/bin/bash
# Build step run by Maven: unpacks the AARs in target/aar, puts their classes into target/classes,
# and links src/main/res with the libraries' res into R classes and the resource apk Robolectric reads.
set -e
cd target
rm -rf aarx gen && mkdir -p aarx gen classes test-classes/com/android/tools
res=() pkgs=
for a in aar/*.aar; do
  d=aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${pkgs#:}" -F resources.apk
printf '%s\n' android_merged_manifest=src/main/AndroidManifest.xml android_resource_apk=target/resources.apk \
  android_custom_package=com.galvedex.todos > test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling: unpacks the aar libraries that Maven copied, puts their
# classes on the class paths, builds R and the resource apk with Debian's aapt, and tells Robolectric where they are.
# Arguments: the aars' folder, the generated sources' folder, the classes, the test classes, the apk.
set -e
aars=$1 gen=$2 classes=$3 tests=$4 apk=$5
manifest=$(cd "$(dirname "$0")" && pwd)/src/main/AndroidManifest.xml
mkdir -p "$gen" "$classes" "$tests/com/android/tools"
for aar in "$aars"/*.aar "$aars"-test/*.aar; do unzip -qo "$aar" -d "${aar%.aar}"; done
res=
for d in "$aars"/*/; do
  unzip -qo "$d/classes.jar" -d "$classes"
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
for d in "$aars"-test/*/; do unzip -qo "$d/classes.jar" -d "$tests"; done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars"/*/AndroidManifest.xml | paste -sd: -)
aapt package -f -m -J "$gen" -M "$manifest" $res --auto-add-overlay --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.mjsg.quick\n' \
  "$apk" "$manifest" > "$tests/com/android/tools/test_config.properties"

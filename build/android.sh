#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes onto the class path,
# then compiles and links the resources with Debian's aapt2 into R sources and a resource apk,
# and tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
export LC_ALL=C
T=$PWD/target W=$PWD/target/android FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$T/generated-sources/r"
mkdir -p "$W/flat" "$W/aar" "$T/classes/com/android/tools" "$T/generated-sources/r"
overlays=() pkgs=()
# sorted by name: the support library comes after androidx, so its copies of shared classes win
for aar in $(ls "$T"/aars/*.aar | sort); do
  n=$(basename "$aar" .aar) d=$W/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # android:lStar is API 31, above the framework-res.apk that links here
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i 's/android:lStar/lStar/g'
    aapt2 compile --dir "$d/res" -o "$W/flat/$n.zip"
    overlays+=(-R "$W/flat/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R "$W/flat/app.zip" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets --java "$T/generated-sources/r" -o "$W/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$W/resources.ap_" \
  > "$T/classes/com/android/tools/test_config.properties"

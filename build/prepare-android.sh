#!/usr/bin/env bash
# Unpacks each AAR that Maven fetched into target/aar (classes into target/classes, res and manifest
# beside it), then has aapt write com.garrotro.lovechat.R and one R per library package, and points
# Robolectric at the resources. Run by the build (maven-antrun-plugin, generate-sources).
set -euo pipefail
t=target; aar=$t/aar
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pkgs=()
for f in $aar/*.aar; do
  n=$aar/$(basename "$f" .aar)
  mkdir -p "$n/res"
  unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$n" 2>/dev/null || true
  [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $t/classes -x 'META-INF/*' || true
  res+=(-S "$n/res")
  p=$(grep -o 'package="[^"]*"' "$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -n "$(ls -A "$n/res")" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garrotro.lovechat
P

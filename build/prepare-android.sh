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
  if [ "$(basename "$n")" = refresh-layout-kernel ]; then   # built on the support library: renamed onto androidx
    java -cp "$t/tools/*" org.pantsbuild.jarjar.Main process build/jetify.rules "$n/classes.jar" "$n/classes-androidx.jar"
    mv "$n/classes-androidx.jar" "$n/classes.jar"
  fi
  [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $t/classes -x 'META-INF/*' || true
  # aapt (v1) reads no <id name=".."/> tags, which newer AARs use: write them as <item type="id">
  find "$n/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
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

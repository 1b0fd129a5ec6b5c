#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by the build) into target/classes and runs
# Debian's aapt over the app's res/ and theirs: it writes the R classes and the resource apk that
# Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
target=$1
root=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
x=$target/aar-x
rm -rf "$x" "$target/generated-sources/r"
mkdir -p "$x" "$target/classes" "$target/generated-sources/r"
res_args=(-S "$root/src/main/res")
packages=com.bm.live2.information
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$x/$name"
  unzip -qo "$aar" -d "$x/$name"
  for jar in "$x/$name"/classes.jar "$x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  # support-compat's attributes clash with androidx core's: only its classes are used
  if [ "$name" != support-compat ] && [ -d "$x/$name/res" ] && [ -n "$(ls -A "$x/$name/res")" ]; then
    # aapt reads ids written as <item type="id">, not the <id> tag of newer tools
    find "$x/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res_args+=(-S "$x/$name/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$x/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$pkg
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.bm.live2.main
PROPS

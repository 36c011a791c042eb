#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes R and resources.ap_ with Debian's aapt.
# Usage: aapt.sh BUILD_DIR   (run by Maven at generate-sources; see ../shared/ANDROID.md)
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
unpacked=$out/aar-unpacked
mkdir -p "$unpacked" "$out/classes" "$out/generated-sources/r" "$out/assets" "$out/test-aar-classes"
res_args=()
packages=com.my.library:com.lxj.xpopup:com.hjq.bar
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if unzip -qo "$dir/classes.jar" -d "$dir/x" && grep -rqaE 'android/support/(annotation|design|v7)/' "$dir/x"; then  # built for the old support library
      java -cp "$out/jetifier/*" "$top/build-tools/Jetify.java" "$aar" "$out/jetified.aar"
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$out/jetified.aar" -d "$dir"
    fi
    rm -rf "$dir/x"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages=$packages:$pkg
  fi
done
for aar in "$out"/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$unpacked/test-$(basename "$aar" .aar)"
  unzip -qo "$unpacked/test-$(basename "$aar" .aar)/classes.jar" -d "$out/test-aar-classes"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"

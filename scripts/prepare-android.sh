#!/bin/bash
# Usage: prepare-android.sh BUILD_DIR (Maven's target folder)
# Unpacks the AARs that Maven copied into BUILD_DIR/aars (classes into BUILD_DIR/classes,
# androidx.test's into BUILD_DIR/test-aar-classes) and runs aapt over the app's manifest
# and resources plus every AAR's res/, writing R classes to BUILD_DIR/generated-sources/r
# and the resource package to BUILD_DIR/app.ap_ (handed to Robolectric).
set -euo pipefail
T=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/aar-unpacked" "$T/generated-sources/r"
# the app's other R packages (the hand-written R classes of com.km.pay, com.km.encryption
# and org.zenvovel.common stay as they are)
packages="com.km.ui:com.km.util:com.km.social"
res_args=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"
    case "$name" in androidx.test*) dest="$T/test-aar-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    rm -rf "$dest/META-INF"
    case "$name" in androidx.test*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/app.ap_"

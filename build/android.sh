#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path) and compiles the
# app's resources with Debian's aapt, which writes R.java for the app and the support libraries.
set -euo pipefail
T=target
rm -rf $T/aar-unpacked && mkdir -p $T/aar-unpacked $T/classes $T/test-aar-classes $T/generated-sources/aapt
for aar in $T/aars/*/*.aar; do
    name=$(basename "$aar" .aar); group=$(basename "$(dirname "$aar")")
    out=$T/aar-unpacked/$group/$name
    mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    dest=$T/classes
    [ "$group" = test ] && dest=$T/test-aar-classes
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res \
    -S $T/aar-unpacked/support/appcompat-v7-25.3.1/res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/aapt \
    --extra-packages android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.graphics.drawable:android.support.graphics.drawable.animated:android.support.mediacompat:android.support.v4:android.support.v7.appcompat \
    -F $T/app-resources.ap_

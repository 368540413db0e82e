#!/bin/sh
# Called by the pom in generate-sources with the build directory. Unpacks the AARs that Maven
# resolved (Maven puts none on a class path), puts their classes on the class path (androidx.test's
# on the test class path), then builds R and the resource package that Robolectric loads with
# Debian's aapt.
set -e
T=$1
for a in "$T"/aars/*.aar; do
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    case $(basename "$d") in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    mkdir -p "$out"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
done
RES=""
for r in "$T"/aars/*/res; do
    if [ -d "$r" ] && [ -n "$(ls -A "$r")" ]; then RES="$RES -S $r"; fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout:com.android.databinding.library:com.android.databinding.library.baseAdapters \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $RES -J "$T/generated-sources/r" -F "$T/resources.ap_"
# aapt writes the Manifest class that src/main/java already holds.
rm -f "$T/generated-sources/r/com/a90/xinyang/Manifest.java"

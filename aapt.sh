#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs that maven-dependency-plugin copied,
# their classes into target/classes (Robolectric's own test AARs into target/test-classes), and
# makes R and the resources package (target/resources.ap_) with Debian's aapt.
set -eu
cd "$(dirname "$0")/target"
res=()
unpack() { # unpack AAR_FILE CLASSES_DIR
    local d=aar/$(basename "$1" .aar)
    rm -rf "$d" && mkdir -p "$d" "$2"
    (cd "$d" && jar xf "../../$1")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "../$d/classes.jar"); fi
    if [ -d "$d/res" ]; then res+=(-S "target/$d/res"); fi
}
for a in aars/*.aar; do unpack "$a" classes; done
for a in test-aars/*.aar; do [ -e "aars/${a#test-aars/}" ] || unpack "$a" test-classes; done
cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages androidx.appcompat:androidx.coordinatorlayout -F target/resources.ap_

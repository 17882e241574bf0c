#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar/{main,test}, puts their classes on the class
# paths (target/classes, target/test-classes) and packages src/main/res over theirs with Debian's
# aapt: the R classes of the library packages and the resource APK that Robolectric reads.
set -euo pipefail
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/tmp $t/generated-sources/aapt

# $1: folder of AARs, $2: where their classes go; prints each unpacked folder
unpack() {
    for aar in $t/aar/$1/*.aar; do
        [ "$1" = test ] && [ -f "$t/aar/main/${aar##*/}" ] && continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
        echo "$dir"
    done
}
unpack test $t/test-classes >/dev/null
libs=$(unpack main $t/classes)

# aapt v1 refuses <id name=".."/> in values and format= on a redefined android: attribute
for dir in $libs; do
    [ -d "$dir/res" ] || continue
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
done

res=() packages=()
for dir in $libs; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]:1}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt \
    --custom-package "${packages[0]}" --extra-packages "$extra" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lansavel.fribble
PROPERTIES

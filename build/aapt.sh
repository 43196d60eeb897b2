#!/usr/bin/env bash
# Run by Maven at generate-sources, after dependency:copy-dependencies has put each AAR in
# target/aars/{main,test}/<artifact>/. Unpacks them, puts their classes on the class paths,
# makes R.java and the resource package with Debian's aapt, and points Robolectric at them.
# Usage: aapt.sh <basedir> <target>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

for aar in "$target"/aars/*/*/*.aar; do
    dir=$(dirname "$aar")
    unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> inside values files.
    if [ -d "$dir/res/values" ]; then
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir"/res/values/*.xml
    fi
done

unpack_classes() {
    mkdir -p "$2"
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_classes "$target/aars/main" "$target/classes"
unpack_classes "$target/aars/test" "$target/test-classes"

res_dirs=(-S "$base/src/main/res")
packages=()
for dir in $(ls -d "$target"/aars/main/*/ | sort); do
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_dirs[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/app-res.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.ap_
android_custom_package=smart.matka.android
EOF

#!/usr/bin/env bash
# Run by Maven at generate-sources (maven-antrun-plugin): unpacks the AARs that
# maven-dependency-plugin copied into target/aars and target/test-aars, puts their classes on
# the class paths, and runs Debian's aapt to make R (cn.sylato.xega, cn.sylato.UBell and each
# library package) and the resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-res

unpack() { # aar-dir classes-dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$t/aar-res/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            # aapt v1 does not read two aapt2 forms of values files
            [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' | while read -r f; do
                perl -0pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                              s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
                              s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g' "$f"
            done
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        true
    done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

res_args=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar-res/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]:-}")
extra=${extra:+$extra:}cn.sylato.UBell

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$extra" \
    -F $t/resources.ap_

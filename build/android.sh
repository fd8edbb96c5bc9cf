#!/bin/bash
# Puts the unpacked AARs' classes on the class path and makes R and the resource apk with Debian's aapt.
# Arguments: target dir, framework-res.apk, generated-sources dir.
set -e
target=$1; framework=$2; gen=$3
mkdir -p "$target/aars"
mkdir -p "$target/classes" "$target/aar-classes" "$gen"
res_args=(); packages=()
for file in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    # aapt v1 reads no top-level <id> tags and wants formatted="false" on strings with several plain %s
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<string name="([^"]*)">"([^"<]*)</string>#<string name="\1">\2</string>#' \
        -e 's#<string name="([^"]*)">([^<]*%s[^<]*%s)#<string name="\1" formatted="false">\2#' {} +
    fi
  fi
done
for aar in "$target"/aars/*/; do
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unzipped" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/aar-classes"
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$target/aar-classes"; done
    touch "$aar/.unzipped"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# the AARs' classes go on the class path with the project's own
[ -f "$target/classes/.aar-classes" ] || { cp -r "$target/aar-classes/." "$target/classes/"; touch "$target/classes/.aar-classes"; }
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -A src/main/assets -S src/main/res "${res_args[@]}" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

#!/usr/bin/env bash
# Build step: runs Debian's aapt over the app's resources and the AARs' resources, writing R for the app and for every
# library package and the resource apk that Robolectric reads.
# Usage: aapt.sh <project dir> <aar-res dir> <R source dir> <resource apk>
set -euo pipefail
top=$1 aarres=$2 gen=$3 apk=$4
args=() packages=
for dir in "$aarres"/*/; do
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  [ -f "$dir/package.txt" ] && packages="${packages:+$packages:}$(cat "$dir/package.txt")"
done
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -J "$gen" -F "$apk"

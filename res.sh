#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path and makes R and the resource table with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=${1:-target}
rm -rf $t/aars; mkdir -p $t/aars $t/classes $t/generated-sources/r
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p $t/aars/$n; unzip -qo "$f" -d $t/aars/$n
  [ -f $t/aars/$n/classes.jar ] && unzip -qo $t/aars/$n/classes.jar -d $t/classes
  for j in $t/aars/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  # aapt 1 reads ids only as <item type="id">
  [ -d $t/aars/$n/res/values ] && sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' $t/aars/$n/res/values/*.xml
done
# SmartRefreshLayout is published against the support library
python3 jetify.py $t/classes/com/scwang
res=(); pk=()
for d in $t/aars/*; do
  [ -d $d/res ] && res+=(-S $d/res)
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}"):androidx.databinding.library" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_

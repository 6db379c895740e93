#!/bin/bash
# Packs src/main/res and the manifest into target/res.apk against the android jar $1, keeping R.java's ids.
set -e
mkdir -p target/public/values
awk 'BEGIN {print "<resources>"} / class / {t = $5} / int / {n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>"} END {print "</resources>"}' \
  src/main/java/com/syrarel/syrarel/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/res.apk

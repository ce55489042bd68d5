#!/bin/sh
# Run by Maven (generate-sources) from the project's root: unpacks each AAR that
# maven-dependency-plugin copied, puts its classes on the class path, and makes R and
# target/resources.ap_ with aapt from the app's res/ and the libraries' res/.
# $1: framework-res.apk to link against.
set -e
S=''; P=''
for dir in aar aar-test; do
  classes=target/classes; [ $dir = aar-test ] && classes=target/test-classes
  mkdir -p $classes
  for a in target/$dir/*.aar; do
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $classes -x 'META-INF/*'
    [ $dir = aar ] || continue
    [ ! -d "$d/res" ] || S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${P#:}"

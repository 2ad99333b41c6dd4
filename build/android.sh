#!/bin/bash
# Unpacks the AARs (classes onto the class path), compiles the resources of the app and of every
# AAR with Debian's aapt into R classes and target/resources.ap_, builds the JNI library
# native-lib, and writes Robolectric's test_config.properties.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/native $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/aarx
aapt dump resources $FW 2>/dev/null | grep -oE "android:attr/[A-Za-z_0-9]+" | sed "s#android:attr/##" | sort -u > $T/fwattrs.txt
S=""; P=""
for f in $T/aar/*.aar; do
  d=$T/aarx/$(basename $f .aar)
  if [ ! -f $d/.done ] || [ $f -nt $d/.done ]; then
    rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../../../$f)
    [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true)
    for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/versions/*' 'module-info.class'); done
    [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && python3 build/sanitize.py $d/res $d/res2 $T/fwattrs.txt
    touch $d/.done
  fi
  if [ -d $d/res2 ]; then
    S="$S -S $d/res2"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
python3 build/sanitize.py --merge-attrs $(echo $S | sed "s/-S //g")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:} 2>&1 | grep -v -i "warning" | head -50
# native-lib: its three values come from the environment, else are generated once per build tree
K=$T/native/keys.h
if [ ! -f $K ]; then
  NK=${HEDGEHOG_NATIVE_KEY:-$(head -c 300 /dev/urandom | tr -dc 'A-Za-z0-9' | head -c 32)}
  LT=${HEDGEHOG_LOGIN_TOKEN:-$(head -c 300 /dev/urandom | tr -dc 'a-z0-9' | head -c 24).apps.localhost}
  LK=${HEDGEHOG_LICENSE_KEY:-$(openssl genrsa 2048 2>/dev/null | openssl rsa -pubout -outform DER 2>/dev/null | base64 -w0)}
  printf '#define NATIVE_KEY "%s"\n#define LOGIN_TOKEN "%s"\n#define LICENSE_KEY "%s"\n' "$(printf %s "$NK" | base64 -w0)" "$LT" "$LK" > $K
fi
JH=$(dirname $(dirname $(readlink -f $(which javac))))
gcc -shared -fPIC -I$JH/include -I$JH/include/linux -I$T/native -o $T/native/libnative-lib.so src/main/cpp/native-lib.c
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garbedor.hedgehog
P

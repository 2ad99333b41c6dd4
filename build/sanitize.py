# Rewrites AAR resources into a form Debian's aapt (v1) accepts.
import os,re,shutil,sys
if sys.argv[1]=='--merge-attrs':
    # One attr declared with different formats by two libraries: every declaration gets the union.
    files=[f'{d}/{v}/{f}' for d in sys.argv[2:] for v in os.listdir(d) if v.startswith('values') for f in os.listdir(f'{d}/{v}')]
    pat=r'<attr format="([^"]+)" name="([^"]+)"'
    fm={}
    for f in files:
        for fmt,n in re.findall(pat,open(f,encoding='utf-8').read()): fm.setdefault(n,set()).update(fmt.split('|'))
    for f in files:
        s=open(f,encoding='utf-8').read()
        t=re.sub(pat,lambda m:'<attr format="%s" name="%s"'%('|'.join(sorted(fm[m.group(2)])),m.group(2)),s)
        if t!=s: open(f,'w',encoding='utf-8').write(t)
    sys.exit(0)
src,dst,fw=sys.argv[1],sys.argv[2],set(open(sys.argv[3]).read().split())
def apiq(d):
    m=re.search(r'-v(\d+)(?:$|-)',d); return int(m.group(1)) if m else 0
macros={}
for d in os.listdir(src):
    if d.startswith('values'):
        for f in os.listdir(f'{src}/{d}'):
            for n,v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',open(f'{src}/{d}/{f}',encoding='utf-8').read()):
                macros[n]=v.strip()
def expand(s):
    for _ in range(5):
        s=re.sub(r'@macro/([A-Za-z0-9_.]+)',lambda m: macros.get(m.group(1),m.group(0)),s)
    return s
for d in os.listdir(src):
    if apiq(d)>29: continue
    os.makedirs(f'{dst}/{d}',exist_ok=True)
    for f in os.listdir(f'{src}/{d}'):
        p=f'{src}/{d}/{f}'
        if f.startswith('public') and d.startswith('values'): continue
        if not f.endswith('.xml'): shutil.copy(p,f'{dst}/{d}/{f}'); continue
        s=expand(open(p,encoding='utf-8').read())
        if d.startswith('values'):
            s=re.sub(r'<!--.*?-->','',s,flags=re.S)
            s=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',s)
            s=re.sub(r'<id name="([^"]+)"\s*>\s*</id>',r'<item type="id" name="\1"/>',s)
            s=re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',r'<item type="dimen" format="fraction" name="\1">\2</item>',s)
            s=re.sub(r'<macro [^>]*>.*?</macro>|<macro [^>]*/>','',s,flags=re.S)
            def styl(m):
                seen=set(); out=[]
                for a in re.findall(r'<attr [^>]*?/>|<attr [^>]*?>.*?</attr>',m.group(2),flags=re.S):
                    n=re.search(r'name="([^"]+)"',a).group(1)
                    if n in seen: continue
                    if n.startswith('android:'):
                        if n[8:] not in fw:
                            # a platform attr newer than aapt's framework: a local attr named
                            # android_<name> keeps the R field that compiled library code reads
                            f=re.search(r'format="([^"]*)"',a)
                            a='<attr format="%s" name="android_%s"/>'%(f.group(1) if f else 'reference|string|integer|float|boolean|color|dimension',n[8:])
                            n='android_'+n[8:]
                        else:
                            a=re.sub(r'\sformat="[^"]*"','',a)
                    seen.add(n); out.append(a)
                return m.group(1)+'\n'.join(out)+'</declare-styleable>'
            s=re.sub(r'(<declare-styleable [^>]*[^/]>)(.*?)</declare-styleable>',styl,s,flags=re.S)
            s=re.sub(r'<item name="android:([A-Za-z_]+)"[^>]*>[^<]*</item>',lambda m: m.group(0) if m.group(1) in fw else '',s)
        else:
            s=s.replace('"@id/','"@+id/')
        s=re.sub(r'\s(?:android|app):lStar="[^"]*"','',s)
        open(f'{dst}/{d}/{f}','w',encoding='utf-8').write(s)

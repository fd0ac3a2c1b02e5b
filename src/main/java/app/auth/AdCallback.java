package app.auth;

import com.beldatra.gospel.vo.AdBean;
import com.beldatra.gospel.vo.PosterBean;

import java.util.List;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * Maps an AdBean to a PosterBean and passes it to the wrapped callback.
 */
public final class AdCallback extends h implements p_2<AdBean, Integer, l> {
    public final p_2 callback;
    public final int requestCode;

    public AdCallback(p_2 cb, int reqCode) {
        super(2);
        this.callback = cb;
        this.requestCode = reqCode;
    }

    @Override
    public l a(AdBean adObjRaw, Integer intCode) {
        AdBean bean = (AdBean) adObjRaw;
        int code = ((Number) intCode).intValue();

        if (bean == null) {
            g.f("data");
            throw null;
        } else {
            String videoUrl = bean.video;
            g.b(videoUrl, "data.video");

            // The images string is passed as a one-element array.
            List contents = d.f.b.d.b0.g.G0(new String[]{bean.images});
            int mappedType = bean.materialType == 1 ? 2 : 1;

            String extLink = bean.outsideUrl;

            PosterBean poc = new PosterBean(videoUrl, contents, mappedType, 1, "", 3, 0, extLink, 2);
            this.callback.a(poc, this.requestCode);

            return l.a;
        }
    }
}

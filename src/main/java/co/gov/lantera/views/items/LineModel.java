package co.gov.lantera.views.items;

import co.gov.lantera.R;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.x;

public class LineModel extends LineModelBase implements p<LineModelBase.LineHolder> {
    private x<LineModel, LineModelBase.LineHolder> onBoundListener;
    private a0<LineModel, LineModelBase.LineHolder> onUnboundListener;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineModel)) return false;
        if (!super.equals(o)) return false;
        LineModel that = (LineModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LineModel_{}" + super.toString();
    }

    @Override
    protected LineHolder j() {
        return new LineHolder();
    }

    @Override
    public m a(long id) {
        setId(id);
        return this;
    }

    @Override
    public void a(i boundHelper) {
        super.a(boundHelper);
        b(boundHelper);
    }

    @Override
    public void a(o controller, LineModelBase.LineHolder holder, int attr) {
        a("The model was changed between being added to the controller and being bound.", attr);
    }

    @Override
    public void a(LineModelBase.LineHolder holder, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void e(LineModelBase.LineHolder object) {
        super.e(object);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, object);
        }
    }

    public LineModel setId(long id) {
        super.a(id);
        return this;
    }

    /**
     * Hands the text to super.a(CharSequence); this class keeps no field for it.
     */
    public LineModel setText(CharSequence id) {
        super.a(id);
        return this;
    }

    @Override
    protected int a() {
        return R.layout.template_line;
    }
}

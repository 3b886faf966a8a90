package app.database.dao;

import Z9.T0_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes every CategoryModel row whose connectionId is not in the given list.
 */
public final class CategoryPruner implements Callable {
   public final List connectionIds;
   public final CategoryDao dao;

   public CategoryPruner(CategoryDao categoryDao, List connectionIds) {
      this.dao = categoryDao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder builder = o3.e_2.d();
      builder.append("DELETE FROM CategoryModel WHERE connectionId NOT IN (");
      o3.e_2.a(builder, this.connectionIds.size());
      builder.append(")");
      t3.j_2 statement = this.dao.database.h(builder.toString());

      // Binding starts at position 1 and follows list order, so the i-th id fills position i.
      int index = 1;
      for(Long connectionId : (List<Long>)this.connectionIds) {
         statement.C1(index, connectionId);
         index++;
      }

      this.dao.database.e();

      T0_2 result;
      try {
         statement.O();
         this.dao.database.Q();
         result = T0_2.a;
      } finally {
         this.dao.database.k();
      }

      return result;
   }
}
